/*
 * Hosts a list of filter categories next to a panel that shows one filter fragment at a time, in
 * the frame flFilterPanel. Criteria are kept in the public static mFilter. The fragments and this
 * activity can both reach it, and it is replaced with a new Filter on creation and on clear, so
 * any reference to the old object no longer reflects the current filter. Apply sends every
 * non-empty criterion to postFilter and sends null for each empty one. A non-null result is put
 * into a bundle as the parcelable list "filtered_list". Clear shows the Price panel again and
 * resets mFilter.
 */
package com.branevan.mobile.activity;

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
import com.branevan.mobile.R;
import com.branevan.mobile.fragment.BatteryFragment;
import com.branevan.mobile.fragment.BrandFilterFragment;
import com.branevan.mobile.fragment.ExternalMemoryFragment;
import com.branevan.mobile.fragment.FilterMobileDetailsListFragment;
import com.branevan.mobile.fragment.InternalMemoryFragment;
import com.branevan.mobile.fragment.PriceFilter;
import com.branevan.mobile.fragment.RAMFragment;
import com.branevan.mobile.model.Filter;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.mobile.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so other classes can read and write the criteria without a reference to this
     * activity.
     */
    public static Filter mFilter;
    ListView lstFilterOptions;
    /**
     * The order of these titles gives the click positions handled by the switch in findViews.
     */
    private String[] titles = {"Price", "Brand", "RAM", "Internal Memory", "Screen Size", "Battery"};
    private Button btnClearFilter, btnApplyFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        findViews();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_list_item_1, android.R.id.text1,
                titles);
        lstFilterOptions.setAdapter(adapter);

        // Created before the first panel is shown, so the panel starts from an empty filter.
        mFilter = new Filter();

        // The Price panel is shown first, matching position 0 of titles.
        Utils.replaceFragment(new PriceFilter(), PriceFilter.class.getName(), false, false, getSupportFragmentManager(), R.id.flFilterPanel);

    }

    private void findViews() {

        lstFilterOptions = (ListView) findViewById(R.id.lstFilterOptions);
        btnClearFilter = (Button) findViewById(R.id.btnClearFilter);
        btnApplyFilter = (Button) findViewById(R.id.btnApplyFilter);

        btnClearFilter.setOnClickListener(this);
        btnApplyFilter.setOnClickListener(this);

        lstFilterOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes titles; every click creates a new fragment instance for the
                // panel.
                switch (position) {
                    case 0:
                        Utils.replaceFragment(new PriceFilter(), PriceFilter.class.getName(), false, false, getSupportFragmentManager(), R.id.flFilterPanel);
                        break;
                    case 1:
                        Utils.replaceFragment(new BrandFilterFragment(), BrandFilterFragment.class.getName(), false, false, getSupportFragmentManager(), R.id.flFilterPanel);
                        break;
                    case 2:
                        Utils.replaceFragment(new RAMFragment(), RAMFragment.class.getName(), false, false, getSupportFragmentManager(), R.id.flFilterPanel);
                        break;
                    case 3:
                        Utils.replaceFragment(new InternalMemoryFragment(), InternalMemoryFragment.class.getName(), false, false, getSupportFragmentManager(), R.id.flFilterPanel);
                        break;
                    case 4:
                        Utils.replaceFragment(new ExternalMemoryFragment(), ExternalMemoryFragment.class.getName(), false, false, getSupportFragmentManager(), R.id.flFilterPanel);
                        break;
                    case 5:
                        Utils.replaceFragment(new BatteryFragment(), BatteryFragment.class.getName(), false, false, getSupportFragmentManager(), R.id.flFilterPanel);
                        break;
                }

            }
        });
    }

    @Override
    public void onClick(View v) {


        if (v == btnApplyFilter) {

            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();



            Log.d("brandFilter", "onClick: 123" + mFilter.externalMemory + " onClick: " + mFilter.minPrice);

            // Each criterion that is null or empty is sent as null, so minPrice "" and maxPrice
            // "20000" are sent as null and "20000".
            Call<List<MobileDetail>> call = AppController.getInstance().getApiInterface().postFilter(
                    (mFilter.minPrice != null && !mFilter.minPrice.isEmpty()) ? mFilter.minPrice : null,
                    (mFilter.maxPrice != null && !mFilter.maxPrice.isEmpty()) ? mFilter.maxPrice : null,
                    (mFilter.brand != null && !mFilter.brand.isEmpty()) ? mFilter.brand : null,
                    (mFilter.ram != null && !mFilter.ram.isEmpty()) ? mFilter.ram : null,
                    (mFilter.internalMemory != null && !mFilter.internalMemory.isEmpty()) ? mFilter.internalMemory : null,
                    (mFilter.externalMemory != null && !mFilter.externalMemory.isEmpty()) ? mFilter.externalMemory : null,
                    (mFilter.battery != null && !mFilter.battery.isEmpty()) ? mFilter.battery : null);

            call.enqueue(new Callback<List<MobileDetail>>() {
                @Override
                public void onResponse(Call<List<MobileDetail>> call, Response<List<MobileDetail>> response) {
                    progressDialog.dismiss();
                    // A null body, which Retrofit gives for non-2xx responses, ends with only the
                    // dialog dismissed.
                    if (response.body() != null) {

                        Log.d("brandFilter", "onClick: 123" + mFilter.externalMemory + " onClick: " + mFilter.minPrice);
                        // Copied into an ArrayList because putParcelableArrayList only accepts an
                        // ArrayList.
                        ArrayList<MobileDetail> mobileDetails = new ArrayList<>(response.body());
                        Intent intent=new Intent(FilterActivity.this,FilterMobileDetailsListFragment.class);
                        Bundle bundle=new Bundle();
                        bundle.putParcelableArrayList("filtered_list",mobileDetails);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                }

                @Override
                public void onFailure(Call<List<MobileDetail>> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });
        }

        // A separate if from the apply check; a clicked view matches at most one of the two
        // buttons.
        if (v == btnClearFilter) {
            Toast.makeText(this, "Filter cleared", Toast.LENGTH_SHORT).show();
            // The panel goes back to Price before mFilter is replaced, so the filter starts empty
            // again.
            Utils.replaceFragment(new PriceFilter(), PriceFilter.class.getName(), false, false, getSupportFragmentManager(), R.id.flFilterPanel);
            mFilter = new Filter();
        }
    }
}
