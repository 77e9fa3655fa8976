/*
 * Lets the user pick filter values in a side panel and asks the server for matching mobiles.
 * Tapping a title in the option list swaps a filter fragment into flFilterPanel, while the chosen
 * values live in the static mFilter object, created fresh in onCreate. Apply sends every field of
 * mFilter, with empty values turned into null, and passes the returned list on in an Intent extra;
 * Clear resets both the panel and mFilter.
 */
package com.branevan.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.branevan.mobile.AppController;
import com.branevan.R;
import com.branevan.fragment.BatteryFragment;
import com.branevan.fragment.BrandFilterFragment;
import com.branevan.fragment.ExternalMemoryFragment;
import com.branevan.fragment.FilterMobileDetailsListFragment;
import com.branevan.fragment.InternalMemoryFragment;
import com.branevan.fragment.PriceFilter;
import com.branevan.fragment.RAMFragment;
import com.branevan.model.Filter;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.mobile.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FilterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Labels for the option list; the click handler picks a fragment by the tapped position alone,
     * so this order and the switch cases must stay in step.
     */
    private String[] titles = {"Price", "Brand", "RAM", "Internal Memory", "Screen Size", "Battery"};
    ListView lstFilterOptions;
    /**
     * Static, so any class can reach it as FilterActivity.mFilter; it is replaced in onCreate and
     * on Clear, so a reference saved elsewhere would afterwards point at a stale Filter.
     */
    public static Filter mFilter;
    private Button btnClearFilter;
    private Button btnApplyFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        findViews();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1, titles);
        lstFilterOptions.setAdapter(adapter);

        // Created before the first fragment is shown, so mFilter is already non-null when any
        // panel or the Apply button uses it.
        mFilter = new Filter();
        // The price panel is the starting panel, the same one shown for position 0.
        Utils.replaceFragment(new PriceFilter(), PriceFilter.class.getName(), false,
                false, getSupportFragmentManager(), R.id.flFilterPanel);

    }

    private void findViews() {
        lstFilterOptions = (ListView) findViewById(R.id.lstFilterOptions);
        btnClearFilter = (Button) findViewById(R.id.btnClearFilter);
        btnApplyFilter = (Button) findViewById(R.id.btnApplyFilter);
        btnClearFilter.setOnClickListener(this);
        btnApplyFilter.setOnClickListener(this);
        lstFilterOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Each case replaces whatever panel is showing; a position outside 0 to 5 falls to
                // the empty default and changes nothing.
                switch (position) {
                    case 0: {
                        Utils.replaceFragment(new PriceFilter(), PriceFilter.class.getName(), false,
                                false, getSupportFragmentManager(), R.id.flFilterPanel);
                        break;
                    }
                    case 1: {
                        Utils.replaceFragment(new BrandFilterFragment(), BrandFilterFragment.class.getName(), false,
                                false, getSupportFragmentManager(), R.id.flFilterPanel);
                        break;
                    }
                    case 2: {
                        Utils.replaceFragment(new RAMFragment(), RAMFragment.class.getName(), false,
                                false, getSupportFragmentManager(), R.id.flFilterPanel);
                        break;
                    }
                    case 3: {
                        Utils.replaceFragment(new InternalMemoryFragment(), InternalMemoryFragment.class.getName(), false,
                                false, getSupportFragmentManager(), R.id.flFilterPanel);
                        break;
                    }
                    case 4: {
                        Utils.replaceFragment(new ExternalMemoryFragment(), ExternalMemoryFragment.class.getName(), false,
                                false, getSupportFragmentManager(), R.id.flFilterPanel);
                        break;
                    }
                    case 5: {
                        Utils.replaceFragment(new BatteryFragment(), BatteryFragment.class.getName(), false,
                                false, getSupportFragmentManager(), R.id.flFilterPanel);
                        break;
                    }
                    default:
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Apply and Clear are tested with separate ifs, but one view can match only one of them.
        if (view == btnApplyFilter) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
            Log.d("brandFilter", "onClick: 123" + mFilter.externalMemory + " onClick: " + mFilter.minPrice);


            // Every field goes through the same rule: null or "" is sent as null, anything else as
            // it is, so minPrice "" and maxPrice "20000" reach postFilter as null and "20000".
            Call<List<MobileDetail>> call = AppController.getInstance().getApiInterface()
                    .postFilter(mFilter.minPrice != null && !mFilter.minPrice.isEmpty() ? mFilter.minPrice : null
                            , mFilter.maxPrice != null && !mFilter.maxPrice.isEmpty() ? mFilter.maxPrice : null
                            , mFilter.brand != null && !mFilter.brand.isEmpty() ? mFilter.brand : null
                            , mFilter.ram != null && !mFilter.ram.isEmpty() ? mFilter.ram : null
                            , mFilter.internalMemory != null && !mFilter.internalMemory.isEmpty() ? mFilter.internalMemory : null
                            , mFilter.externalMemory != null && !mFilter.externalMemory.isEmpty() ? mFilter.externalMemory : null
                            , mFilter.battery != null && !mFilter.battery.isEmpty() ? mFilter.battery : null);
            call.enqueue(new retrofit2.Callback<List<MobileDetail>>() {
                @Override
                public void onResponse(Call<List<MobileDetail>> call, Response<List<MobileDetail>> response) {
                    progressDialog.dismiss();
                    // A null body ends the flow after the spinner is dismissed, with nothing shown
                    // to the user.
                    if (response.body() != null) {
                        Log.d("brandFilter", "onClick: 123" + mFilter.externalMemory + " onClick: " + mFilter.minPrice);

                        // Copied into an ArrayList because putParcelableArrayList accepts only
                        // that type; the receiver must read the key "filtered_list".
                        ArrayList<MobileDetail> mobileDetails = new ArrayList<>(response.body());
                        Intent intent = new Intent(FilterActivity.this, FilterMobileDetailsListFragment.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("filtered_list", mobileDetails);
                        intent.putExtras(bundle);
                        FilterActivity.this.startActivity(intent);
                    }
                }

                @Override
                public void onFailure(Call<List<MobileDetail>> call, Throwable t) {
                    // On a network failure only the spinner is closed, and the chosen filter is
                    // kept for another try.
                    progressDialog.dismiss();
                }
            });
        }
        if (view == btnClearFilter) {
            Toast.makeText(this, "Filter cleared", Toast.LENGTH_SHORT).show();
            // Puts back the starting price panel, as onCreate does, then replaces mFilter so every
            // earlier choice is dropped.
            Utils.replaceFragment(new PriceFilter(), PriceFilter.class.getName(), false,
                    false, getSupportFragmentManager(), R.id.flFilterPanel);
            mFilter = new Filter();
        }
    }
}
