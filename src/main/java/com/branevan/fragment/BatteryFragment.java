/*
 * Fetches the battery options from the server, shows them as a checkbox list and keeps the shared
 * filter's battery value in step with the checked boxes. The request starts once the view exists.
 * Only a non-null response body replaces the empty list and attaches the adapter, so after a
 * failure the list stays blank. Each checkbox change rewrites FilterActivity.mFilter.battery from
 * the whole selection, not just from the row that changed.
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
import com.branevan.mobile.model.Battery;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BatteryFragment extends Fragment {

    ListView lstFilter;
    List<Battery> batteryList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset to a fresh empty list each time the view is created; the server response later
        // replaces it.
        batteryList = new ArrayList<>();
        return inflater.inflate(R.layout.fragment_battery, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lstFilter = view.findViewById(R.id.lstFilter);

        final Call<List<Battery>> battery = AppController.getInstance().getApiInterface().getBattery();
        battery.enqueue(new Callback<List<Battery>>() {
            @Override
            public void onResponse(Call<List<Battery>> call, Response<List<Battery>> response) {
                // Retrofit leaves the body null on an unsuccessful status, and in that case no
                // adapter is attached.
                if(response.body() != null) {
                    batteryList = response.body();
                    Adapter adapter=new Adapter();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                convertView = inflater.inflate(R.layout.view_checked_text_view, parent, false);
            }
            CheckBox checkBox = convertView.findViewById(R.id.text);
            checkBox.setText(batteryList.get(position).getBattery());
            // Shows the item's own flag on the box, with the old listener detached first, so a
            // reused row matches its item.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(batteryList.get(position).isSelected());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    batteryList.get(position).setSelected(isChecked);
                    ArrayList<String> list=new ArrayList<>();
                    // Rebuilds the selection from every item on each change and joins the battery
                    // labels with commas. For example, with labels A and C checked the value
                    // becomes "A,C", and with nothing checked the joined value is empty.
                    for(int i=0;i<batteryList.size();i++){
                        if(batteryList.get(i).isSelected())
                            list.add(batteryList.get(i).getBattery());
                    }
                    FilterActivity.mFilter.battery=TextUtils.join(",",list);
                }

            });
            return convertView;
        }
    }
}
