/*
 * Offers a fixed local list of six options as checkboxes, with no server call, and writes the ids
 * of the ticked ones into the shared FilterActivity.mFilter.externalMemory. onViewCreated builds
 * ExpandableMemory items whose id is their position in the label array, then attaches the adapter
 * at once. Each check change rebuilds the comma-joined id string from every item's flag.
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

import com.branevan.mobile.R;
import com.branevan.mobile.activity.FilterActivity;
import com.branevan.mobile.model.ExpandableMemory;

import java.util.ArrayList;
import java.util.List;

public class ExternalMemoryFragment extends Fragment {

    ListView lstFilter;
    List<ExpandableMemory> screenSizeList;

    public ExternalMemoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        screenSizeList = new ArrayList<>();
        return inflater.inflate(R.layout.fragment_external_memory, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        lstFilter = (ListView) view.findViewById(R.id.lstFilter);

        // Each label's array index becomes its id, so "4.0-4.5" is id 1 and "6.0 & above" is id 5.
        String screenSizes[] = {"3.9 & Below", "4.0-4.5", "4.5-5.0", "5.0-5.5", "5.5-6.0", "6.0 & above"};

        // Replaces the list made in onCreateView, so every new view starts with nothing selected.
        screenSizeList = new ArrayList<>();

        // E.g. i=0 creates id 0 labelled "3.9 & Below", unselected.
        for (int i=0;i<screenSizes.length;i++){
            ExpandableMemory screenSize = new ExpandableMemory();
            screenSize.setId(i);
            screenSize.setExpandableMemory(screenSizes[i]);
            screenSize.setSelected(false);
            screenSizeList.add(screenSize);
        }

        Adapter adapter = new Adapter();

        lstFilter.setAdapter(adapter);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return screenSizeList.size();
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
                view = LayoutInflater.from(getActivity()).inflate(R.layout.view_checked_text_view, viewGroup, false);
            }

            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.text);
            checkBox.setText(screenSizeList.get(i).getExpandableMemory());


            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(screenSizeList.get(i).isSelected());

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    screenSizeList.get(i).setSelected(isChecked);

                    ArrayList<String> list = new ArrayList<>();

                    for (int i = 0; i < screenSizeList.size(); i++) {
                        if (screenSizeList.get(i).isSelected()) {
                            // Ids, not labels, are sent, e.g. ticking the first and last rows
                            // gives "0,5".
                            list.add(screenSizeList.get(i).getId()+"");
                        }
                    }
                    FilterActivity.mFilter.externalMemory = TextUtils.join(",",list);
                }
            });

            return view;
        }
    }
}
