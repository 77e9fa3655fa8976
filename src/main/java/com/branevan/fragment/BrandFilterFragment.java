/*
 * Lists the mobile brands from the server as checkboxes and writes the ids of the checked brands
 * into the shared FilterActivity.mFilter.brand. The brand request is sent when the view is
 * created. The adapter is attached only when the response carries a body, so a failed call leaves
 * the list empty. Selection is held in each MobileBrand's selected flag, which the checkbox
 * listener sets before scanning the whole list.
 */
package com.branevan.fragment;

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
import com.branevan.R;
import com.branevan.activity.FilterActivity;
import com.branevan.mobile.model.MobileBrand;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandFilterFragment extends Fragment {

    ListView lstFilter;
    List<MobileBrand> brandList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view starts with a fresh empty list, which the brand response replaces.
        brandList = new ArrayList<>();
        return inflater.inflate(R.layout.fragment_brand_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lstFilter = view.findViewById(R.id.lstFilter);

        final Call<List<MobileBrand>> listCall = AppController.getInstance().getApiInterface().getMobileBrands();
        listCall.enqueue(new Callback<List<MobileBrand>>() {
            @Override
            public void onResponse(Call<List<MobileBrand>> call, Response<List<MobileBrand>> response) {
                // A null body, as on an unsuccessful status, leaves the screen empty instead of
                // binding a missing list.
                if(response.body() != null) {
                    brandList = response.body();
                    Adapter adapter=new Adapter();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                convertView = inflater.inflate(R.layout.view_checked_text_view, parent, false);
            }
            CheckBox checkBox = convertView.findViewById(R.id.text);
            // The label and the selected flag are bound here; the flag changes only through the
            // listener below and is never read back from a reused checkbox.
            checkBox.setText(brandList.get(position).getBrandName());
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(brandList.get(position).isSelected());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    brandList.get(position).setSelected(isChecked);
                    ArrayList<String> list=new ArrayList<>();
                    // Scans every brand, logging each id and flag, and collects the ids of the
                    // checked ones as strings. For example, brands with ids 3 and 7 checked give
                    // "3,7", so this filter carries ids, not names.
                    for(int i=0;i<brandList.size();i++){
                        Log.d("brandFilter","onCheckedChanged: "+brandList.get(i).getId()+" "+brandList.get(i).isSelected());
                        if(brandList.get(i).isSelected())
                            list.add(brandList.get(i).getId()+"");
                    }
                    FilterActivity.mFilter.brand=TextUtils.join(",",list);
                    Log.d("brandFilter","onCheckedChanged: "+FilterActivity.mFilter.brand);
                }
            });
            return convertView;
        }
    }
}
