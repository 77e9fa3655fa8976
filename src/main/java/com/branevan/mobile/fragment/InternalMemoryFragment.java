/*
 * Shows a checklist of internal-memory options fetched from the API and stores the checked ones in
 * the shared filter as one comma-separated string. onCreateView starts with an empty list, and
 * onViewCreated requests the options. When the response has a body, it replaces the list and
 * attaches a new Adapter. Each checkbox toggle updates that item's selected flag, then rebuilds
 * FilterActivity.mFilter.internalMemory from every selected item. A failed request or a null body
 * leaves the list view without an adapter.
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
import com.branevan.mobile.model.InternalMemory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InternalMemoryFragment extends Fragment {

    /**
     * Shared by the request callback and the Adapter, which reads it by position, so it must be
     * replaced before the adapter is attached.
     */
    List<InternalMemory> internalMemoryList;
    ListView lstFilter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        internalMemoryList = new ArrayList<>();
        return inflater.inflate(R.layout.fragment_internal_memory, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lstFilter = (ListView) view.findViewById(R.id.lstFilter);
        Call<List<InternalMemory>> request = AppController.getInstance().getApiInterface().getInternalMemory();
        request.enqueue(new Callback<List<InternalMemory>>() {
            @Override
            public void onResponse(Call<List<InternalMemory>> call, Response<List<InternalMemory>> response) {
                // A null body, as Retrofit gives for a non-successful status, leaves the list view
                // empty.
                if (response.body() != null) {
                    internalMemoryList = response.body();
                    Adapter adapter = new Adapter();
                    lstFilter.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<InternalMemory>> call, Throwable t) {

            }
        });
    }

    /**
     * Row count comes straight from the shared list, and each row is a checkbox bound to the item
     * at its position.
     */
    private class Adapter extends BaseAdapter {


        @Override
        public int getCount() {
            return internalMemoryList.size();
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
            // Recycled rows are reused as they are, so everything below must overwrite any state
            // left from the row's previous position.
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.view_checked_text_view, viewGroup, false);
            }
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.text);
            checkBox.setText(internalMemoryList.get(i).getInternalMemory());
            // A recycled checkbox still holds the listener for its old position, so setChecked
            // would fire it and overwrite the other item's flag; detaching it first prevents that.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(internalMemoryList.get(i).isSelected());
            checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    internalMemoryList.get(i).setSelected(b);
                    ArrayList<String> list = new ArrayList<>();

                    // The filter string is rebuilt from the whole list, so it follows list order,
                    // not click order: with items A, B, C and C then A checked, it becomes "A,C".
                    // When none is checked, join gives an empty string.
                    for (int j = 0; j < internalMemoryList.size(); j++) {
                        if (internalMemoryList.get(j).isSelected()) {
                            list.add(internalMemoryList.get(j).getInternalMemory());
                        }
                    }
                    FilterActivity.mFilter.internalMemory = TextUtils.join(",", list);
                }
            });

            return view;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
