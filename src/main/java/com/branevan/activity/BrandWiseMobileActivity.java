/*
 * Shows a screen that asynchronously asks the shared API interface for a list of mobile details
 * and, once a body arrives, stores that list and gives the RecyclerView a two-column grid layout.
 * onCreate must inflate the layout and look up the RecyclerView before the request starts, because
 * the callback uses that view.
 */
package com.branevan.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.branevan.mobile.AppController;
import com.branevan.R;
import com.branevan.mobile.model.MobileDetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandWiseMobileActivity extends AppCompatActivity {
    RecyclerView rvListOfAllMobiles;
    List<MobileDetail> mobileDetails;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_mobile_details_list);
        rvListOfAllMobiles = (RecyclerView) findViewById(R.id.rvListOfAllMobiles);

        getAllMobiles();
    }

    private void getAllMobiles() {
        Call<List<MobileDetail>> call = AppController.getInstance().getApiInterface().getMobiles(0, 20);
        call.enqueue(new Callback<List<MobileDetail>>() {
            @Override
            public void onResponse(Call<List<MobileDetail>> call, Response<List<MobileDetail>> response) {
                // A null body, as Retrofit returns for a non-2xx status, leaves mobileDetails and
                // the layout manager unchanged.
                if (response.body() != null) {
                    mobileDetails = response.body();

                    rvListOfAllMobiles.setLayoutManager(new GridLayoutManager(BrandWiseMobileActivity.this, 2));//two items per row
                }
            }

            @Override
            public void onFailure(Call<List<MobileDetail>> call, Throwable t) {
                // Network or conversion failures are only logged, and the screen stays as it was.
                t.printStackTrace();
            }
        });
    }
}
