/*
 * Shows the battery options fetched from the server as a list of checkboxes and keeps the shared
 * filter's battery value in step with what is ticked. onViewCreated enqueues getBattery, and only
 * a response with a body replaces the list and attaches the adapter. Every tick or untick rebuilds
 * the whole selection into FilterActivity.mFilter.battery, a static field that the other filter
 * fragments write to as well.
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
import com.branevan.mobile.model.Battery;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BatteryFragment extends Fragment {

    ListView lstFilter;
    /**
     * Options from the server; each Battery carries its own selected flag, which this adapter
     * writes.
     */
    List<Battery> batteryList;


    public BatteryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        batteryList = new ArrayList<>();

        return inflater.inflate(R.layout.fragment_battery, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        lstFilter = (ListView) view.findViewById(R.id.lstFilter);

        // Retrofit on Android runs these callbacks on the main thread, so the list view can be
        // touched directly inside them.
        Call<List<Battery>> battery = AppController.getInstance().getApiInterface().getBattery();

        battery.enqueue(new Callback<List<Battery>>() {
            @Override
            public void onResponse(Call<List<Battery>> call, Response<List<Battery>> response) {
                // A response without a body leaves the list empty and no adapter attached, so the
                // list stays blank; onFailure likewise leaves the screen as it is.
                if (response.body() != null) {
                    batteryList = response.body();

                    Adapter adapter = new Adapter();

                    lstFilter.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<Battery>> call, Throwable t) {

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
            return batteryList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {


            if (view == null) {
                // A recycled row is reused as it is; only a new row is inflated.
                view = LayoutInflater.from(getActivity()).inflate(R.layout.view_checked_text_view, viewGroup, false);
            }

            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.text);
            checkBox.setText(batteryList.get(i).getBattery());


            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(batteryList.get(i).isSelected());

            // A new listener replaces the old one each time the row is bound, so a recycled row
            // always reports to the item at its current position.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    batteryList.get(i).setSelected(isChecked);

                    ArrayList<String> list = new ArrayList<>();

                    // The whole string is rebuilt rather than patched, e.g. ticking options
                    // labelled A and C gives "A,C", and unticking everything gives an empty
                    // string.
                    for (int i = 0; i < batteryList.size(); i++) {
                        if (batteryList.get(i).isSelected()) {
                            list.add(batteryList.get(i).getBattery());
                        }
                    }
                    // Battery sends labels, not ids, unlike the brand and expandable-memory
                    // filters.
                    FilterActivity.mFilter.battery = TextUtils.join(",",list);
                }
            });

            return view;
        }
    }
}
