/*
 * Offers a fixed set of screen-size ranges as checkboxes and keeps
 * FilterActivity.mFilter.externalMemory equal to the comma-joined ids of the checked ranges. No
 * network request is made. Each range is wrapped in an ExpandableMemory item that starts
 * unselected, and the adapter is attached at once. Every checkbox change recomputes the value from
 * the whole list, so the stored string always matches the full current selection.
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

import com.branevan.R;
import com.branevan.activity.FilterActivity;
import com.branevan.mobile.model.ExpandableMemory;

import java.util.ArrayList;
import java.util.List;

public class ExternalMemoryFragment extends Fragment {

    ListView lstFilter;
    List<ExpandableMemory> screenSizeList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screenSizeList = new ArrayList<>();
        return inflater.inflate(R.layout.fragment_external_memory, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lstFilter = view.findViewById(R.id.lstFilter);

        // Options are built locally from fixed screen-size ranges; the index is used as the id
        String[] screenSizes = {"3.9 & Below", "4.0-4.5", "4.5-5.0", "5.0-5.5", "5.5-6.0", "6.0 & above"};
        // Replaces the list made in onCreateView, so the options are rebuilt, all unselected,
        // every time the view is created.
        screenSizeList = new ArrayList<>();
        for (int i = 0; i < screenSizes.length; i++) {
            ExpandableMemory screenSize = new ExpandableMemory();
            // Position in the array becomes the id, so ids run from 0 to 5 in display order.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                convertView = inflater.inflate(R.layout.view_checked_text_view, parent, false);
            }
            CheckBox checkBox = convertView.findViewById(R.id.text);
            checkBox.setText(screenSizeList.get(position).getExpandableMemory());
            // Shows the item's flag on the checkbox, with the old listener of a reused row
            // detached first.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(screenSizeList.get(position).isSelected());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    screenSizeList.get(position).setSelected(isChecked);
                    ArrayList<String> list = new ArrayList<>();
                    // Collects ids, not labels. For example, checking "4.0-4.5" (id 1) and
                    // "5.5-6.0" (id 4) yields "1,4", and nothing checked yields an empty join.
                    for (int i = 0; i < screenSizeList.size(); i++) {
                        if (screenSizeList.get(i).isSelected())
                            list.add(screenSizeList.get(i).getId() + "");
                    }
                    FilterActivity.mFilter.externalMemory = TextUtils.join(",", list);
                }

            });
            return convertView;
        }
    }
}
