/*
 * Shows a screen that, right after creation, asks the shared API client for a list of mobiles in
 * the background. When the reply has a body, it stores that list and gives the list view a
 * two-column grid layout. Errors are only logged.
 */
package com.branevan.mobile.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.branevan.mobile.AppController;
import com.branevan.mobile.R;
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
        // Passes 0 and 20 as the two arguments of getMobiles. enqueue runs the call off the main
        // thread, so its callbacks arrive after onCreate has returned.
        Call<List<MobileDetail>> call = AppController.getInstance().getApiInterface().getMobiles(0, 20);
        call.enqueue(new Callback<List<MobileDetail>>() {
            @Override
            public void onResponse(Call<List<MobileDetail>> call, Response<List<MobileDetail>> response) {
                // Retrofit gives a null body for unsuccessful replies, so mobileDetails stays
                // unset and the view keeps its earlier state.
                if (response.body() != null) {
                    mobileDetails = response.body();
                    rvListOfAllMobiles.setLayoutManager(new GridLayoutManager(BrandWiseMobileActivity.this, 2));

                }
            }

            @Override
            public void onFailure(Call<List<MobileDetail>> call, Throwable t) {
                // On a network or parsing failure the stack trace is printed and the screen stays
                // as it was.
                t.printStackTrace();
            }
        });
    }
}
