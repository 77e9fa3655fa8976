/*
 * Fetches the RAM options through the app's Retrofit API once the view exists and shows each
 * option as a checkbox row. Ticking a row sets the selected flag on its Ram object. It then
 * rewrites FilterActivity.mFilter.ram as the comma-joined names of every selected option, so after
 * each change the filter matches the flags in the current list.
 */
package com.branevan.mobile.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.branevan.mobile.AppController;
import com.branevan.mobile.R;
import com.branevan.mobile.activity.FilterActivity;
import com.branevan.mobile.model.Ram;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RAMFragment extends Fragment {

    ListView lstFilterOptions;

    List<Ram> ramList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Starts empty so the field is non-null before the request in onViewCreated returns; the
        // adapter is attached only once a body arrives.
        this.ramList = new ArrayList<>();

        return inflater.inflate(R.layout.fragment_ram, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lstFilterOptions = (ListView) view.findViewById(R.id.lstFilterOptions);

        // A new request is sent each time the view is created, and its response replaces ramList,
        // so selection flags live only on the objects of the latest response.
        Call<List<Ram>> listCall = AppController.getInstance().getApiInterface().getRam();

        listCall.enqueue(new Callback<List<Ram>>() {
            @Override
            public void onResponse(Call<List<Ram>> call, Response<List<Ram>> response) {

                // Retrofit gives a null body for error statuses, which leaves the list without an
                // adapter, so no rows show.
                if (response.body() != null) {

                    ramList = response.body();

                    Adapter adapter = new Adapter();

                    lstFilterOptions.setAdapter(adapter);

                }
            }

            @Override
            public void onFailure(Call<List<Ram>> call, Throwable t) {

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ramList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.view_checked_text_view, viewGroup, false);
            }

            CheckBox checkBox = (CheckBox) view.findViewById(R.id.text);

            checkBox.setText(ramList.get(i).getRam());

            // Rows are recycled, so the listener from the row's previous position is detached
            // first; otherwise setChecked would fire it and write this item's state into a
            // different Ram.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(ramList.get(i).isSelected());

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    ramList.get(i).setSelected(b);

                    // The whole string is rebuilt from every flag rather than patched, so its
                    // order follows the list. With the first and third items ticked it is their
                    // two names joined by one comma, and with none ticked it is empty.
                    ArrayList<String> list = new ArrayList<>();

                    for (int i = 0; i < ramList.size(); i++) {

                        if (ramList.get(i).isSelected()) {
                            list.add(ramList.get(i).getRam());
                        }
                    }

                    FilterActivity.mFilter.ram = TextUtils.join(",", list);
                }
            });

            return view;
        }
    }
}
