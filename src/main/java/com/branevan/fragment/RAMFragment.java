/*
 * Shows a checklist of RAM options fetched from the app's API and turns the user's ticks into one
 * comma-joined string stored in FilterActivity.mFilter.ram. The list is created empty when the
 * view is inflated and is replaced by the response body when the asynchronous call succeeds. Only
 * then is the adapter attached, so nothing is listed until a response with a body arrives. Each
 * checkbox change updates the matching Ram's selected flag and rebuilds the whole filter string
 * from every selected entry.
 */
package com.branevan.fragment;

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
import com.branevan.R;
import com.branevan.activity.FilterActivity;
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
        // Created here so the field is non-null before the network response replaces it.
        ramList = new ArrayList<>();
        return inflater.inflate(R.layout.fragment_ram, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lstFilterOptions = (ListView) view.findViewById(R.id.lstFilterOptions);

        Call<List<Ram>> listCall = AppController.getInstance().getApiInterface().getRam();
        // enqueue runs the request asynchronously, so onViewCreated returns before ramList holds
        // any server data.
        listCall.enqueue(new Callback<List<Ram>>() {
            @Override
            public void onResponse(Call<List<Ram>> call, Response<List<Ram>> response) {
                // A response without a body leaves the ListView with no adapter, so no options are
                // shown.
                if (response.body() != null) {
                    ramList = response.body();
                    // The adapter reads the ramList field on every call rather than keeping its
                    // own copy, so it sees the list assigned just above.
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
            // Shows the model's state on the checkbox when a row is bound, before this row's
            // listener is attached.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(ramList.get(i).isSelected());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // i is the final position captured when the row was bound, so the flag update
                    // targets that entry.
                    ramList.get(i).setSelected(b);
                    // Collect all selected RAM values into the filter
                    ArrayList<String> list = new ArrayList<>();
                    for (int j = 0; j < ramList.size(); j++) {
                        if (ramList.get(j).isSelected()) {
                            list.add(ramList.get(j).getRam());
                        }
                    }
                    // The string is rebuilt from scratch on every change. For example, ticking
                    // "2GB" and then "4GB" yields "2GB,4GB", and unticking "2GB" afterwards leaves
                    // "4GB".
                    FilterActivity.mFilter.ram = TextUtils.join(",", list);
                }
            });
            return view;
        }
    }
}
