/*
 * Lists every brand from the server as a checkbox and writes the ids of the ticked brands into the
 * shared FilterActivity.mFilter.brand. onViewCreated enqueues getMobileBrands; a response with a
 * body replaces the list and attaches the adapter. Each check change sets that brand's flag and
 * then rebuilds the full comma-joined id string from all flags, so the filter always matches the
 * current ticks.
 */
package com.branevan.mobile.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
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
import com.branevan.mobile.model.MobileBrand;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandFilterFragment extends Fragment {

    ListView lstFilter;
    List<MobileBrand> brandList;


    public BrandFilterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        brandList = new ArrayList<>();

        return inflater.inflate(R.layout.fragment_brand_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        lstFilter = (ListView) view.findViewById(R.id.lstFilter);

        // Same endpoint the category grid uses; the variable name does not reflect the brand data
        // it holds.
        Call<List<MobileBrand>> listCall = AppController.getInstance().getApiInterface().getMobileBrands();

        listCall.enqueue(new Callback<List<MobileBrand>>() {
            @Override
            public void onResponse(Call<List<MobileBrand>> call, Response<List<MobileBrand>> response) {
                // Without a body the list stays empty and unattached; failures are ignored in
                // onFailure.
                if (response.body() != null) {
                    brandList = response.body();

                    Adapter adapter = new Adapter();

                    lstFilter.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<MobileBrand>> call, Throwable t) {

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
            return brandList.size();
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
            // The box shows the brand name, but the filter stores the brand id.
            checkBox.setText(brandList.get(i).getBrandName());
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(brandList.get(i).isSelected());

            // Here the flag changes only when the user taps a box; binding a row shows it on the
            // box but does not touch it.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // This is the last use of the row position, because the loop's own i hides it
                    // from the next line on.
                    brandList.get(i).setSelected(isChecked);

                    ArrayList<String> list = new ArrayList<>();

                    for (int i = 0; i < brandList.size(); i++) {

                        Log.d("brandFilter", "onCheckedChanged: "+brandList.get(i).getId()+" "+brandList.get(i).isSelected());

                        if (brandList.get(i).isSelected()) {
                            // Ids are turned into strings by concatenation, e.g. ticking brands 4
                            // and 9 gives "4,9".
                            list.add(brandList.get(i).getId()+"");
                        }
                    }
                    FilterActivity.mFilter.brand = TextUtils.join(",",list);

                    // Logs the joined value each time, so the sent filter can be checked in
                    // logcat.
                    Log.d("brandFilter", "onCheckedChanged: "+FilterActivity.mFilter.brand);
                }
            });

            return view;
        }
    }
}
