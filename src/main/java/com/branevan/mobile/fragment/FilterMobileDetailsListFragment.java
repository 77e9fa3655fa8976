/*
 * Though named as a fragment, it is an AppCompatActivity that shows an already filtered list of
 * mobiles passed in its intent as a two-column grid, and writes that same list into Realm as
 * DataRoot objects. A bottom panel previews up to two mobiles picked for comparison, held in the
 * static list Constants.mobileDetails, which this screen reads and edits. The clear and delete
 * controls change that list and then call updateBottomPanel to redraw from it. Compare opens
 * CompareMobilesActivity only when exactly two mobiles are picked.
 */
package com.branevan.mobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.raizlabs.universalfontcomponents.widget.UniversalFontButton;
import com.branevan.mobile.AppController;
import com.branevan.mobile.R;
import com.branevan.mobile.activity.CompareMobilesActivity;
import com.branevan.mobile.adapter.FilterMobileDetailsAdapter;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.mobile.model.realm.DataRoot;
import com.branevan.mobile.util.Constants;
import com.branevan.mobile.util.Utils;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterMobileDetailsListFragment extends AppCompatActivity implements View.OnClickListener {

    RecyclerView rvListOfAllMobiles;
    /**
     * The list both shown in the grid and written to Realm.
     */
    List<MobileDetail> mobileDetails;
    private LinearLayout llBottomPanel;
    private ImageView ivMobileOne, ivDeleteMobileOne, ivMobileTwo, ivDeleteMobileTwo;
    private UniversalFontButton btnCompare, btnClearAll;
    /**
     * Page size and start offset sent with getMobilesBrand.
     */
    private int limit = 20 ;
    private int offset = 0;
    private int id;
    private boolean isBrandWiseMobiles = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filtered_mobile_list);

        // Must run before the grid is set up, because it assigns rvListOfAllMobiles.
        findViews();

        // The intent must carry extras with a parcelable list of MobileDetail under
        // "filtered_list"; without extras getExtras() returns null and this line throws.
        mobileDetails = getIntent().getExtras().getParcelableArrayList("filtered_list");

        Log.d("brandFilter", "onCreate: "+mobileDetails.size());

        rvListOfAllMobiles.setLayoutManager(new GridLayoutManager(this, 2));
        // This activity is passed to the adapter twice, once as context and once more as the last
        // argument.
        rvListOfAllMobiles.setAdapter(new FilterMobileDetailsAdapter(this, mobileDetails, rvListOfAllMobiles,this));

        // Gson turns the list into a JSON array, and createOrUpdateAllFromJson inserts or updates
        // DataRoot rows by primary key; executeTransaction runs synchronously on this thread.
        Utils.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.createOrUpdateAllFromJson(DataRoot.class, new Gson().toJson(mobileDetails));
            }
        });

    }

    /**
     * Fetches one page of a brand's mobiles using the limit and offset fields, then replaces both
     * the grid and the Realm copy.
     */
    private void getAllMobiles(int brand_id) {
        Call<List<MobileDetail>> call = AppController.getInstance().getApiInterface().getMobilesBrand(brand_id,limit,offset);
        call.enqueue(new Callback<List<MobileDetail>>() {
            @Override
            public void onResponse(Call<List<MobileDetail>> call, Response<List<MobileDetail>> response) {
                // Without a body the grid and Realm stay unchanged, but the request URL is still
                // logged below.
                if (response.body() != null) {

                    mobileDetails = response.body();

                    rvListOfAllMobiles.setLayoutManager(new GridLayoutManager(FilterMobileDetailsListFragment.this, 2));
                    rvListOfAllMobiles.setAdapter(new FilterMobileDetailsAdapter(FilterMobileDetailsListFragment.this, mobileDetails, rvListOfAllMobiles,FilterMobileDetailsListFragment.this));

                    Utils.getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Gson gson = new Gson();
                            realm.createOrUpdateAllFromJson(DataRoot.class, gson.toJson(mobileDetails));
                        }
                    });
                }

                Log.d("callUrl","onSuccess: "+call.request().url());
            }

            @Override
            public void onFailure(Call<List<MobileDetail>> call, Throwable t) {
                t.printStackTrace();
                Log.d("callUrl","onFailure: "+call.request().url());
            }
        });
    }

    private void findViews() {
        llBottomPanel = (LinearLayout) findViewById(R.id.llBottomPanel);
        ivMobileOne = (ImageView) findViewById(R.id.ivMobileOne);
        ivDeleteMobileOne = (ImageView) findViewById(R.id.ivDeleteMobileOne);
        ivMobileTwo = (ImageView) findViewById(R.id.ivMobileTwo);
        ivDeleteMobileTwo = (ImageView) findViewById(R.id.ivDeleteMobileTwo);
        btnCompare = (UniversalFontButton) findViewById(R.id.btnCompare);
        btnClearAll = (UniversalFontButton) findViewById(R.id.btnClearAll);
        rvListOfAllMobiles = (RecyclerView) findViewById(R.id.rvListOfAllMobiles);

        // All four controls share onClick, which tells them apart by comparing view identity.
        btnCompare.setOnClickListener(this);
        btnClearAll.setOnClickListener(this);
        ivDeleteMobileOne.setOnClickListener(this);
        ivDeleteMobileTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnCompare) {
            // With fewer or more than two picks, the tap does nothing.
            if (Constants.mobileDetails.size() == 2) {
                startActivity(new Intent(this, CompareMobilesActivity.class));
            }
        }

        if (v == btnClearAll) {
            Constants.mobileDetails.clear();
            updateBottomPanel();
        }

        if (v == ivDeleteMobileOne) {
            // Removing index 0 shifts the second pick into slot 0, so the redraw shows it as
            // mobile one.
            Constants.mobileDetails.remove(0);
            updateBottomPanel();
        }

        if (v == ivDeleteMobileTwo) {
            // Index 1 exists only with two picks, which is when updateBottomPanel shows this
            // delete icon.
            Constants.mobileDetails.remove(1);
            updateBottomPanel();
        }
    }

    /**
     * Redraws the panel from Constants.mobileDetails: hidden when empty, otherwise one or two
     * image slots.
     */
    public void updateBottomPanel() {
        if (Constants.mobileDetails.isEmpty()) {
            llBottomPanel.setVisibility(View.GONE);
        } else {
            llBottomPanel.setVisibility(View.VISIBLE);
            // Only indices 0 and 1 have a case, so any pick past the second is not drawn.
            for (int i = 0; i < Constants.mobileDetails.size(); i++) {
                switch (i) {
                    case 0:
                        // Each pick must have at least one image; the first image's file path is
                        // appended to the server address.
                        Glide.with(this)
                                .load("http://app-server.example/" + Constants.mobileDetails.get(i).getImages().get(0).getFilePath())
                                .fitCenter()
                                .into(ivMobileOne);

                        ivDeleteMobileOne.setVisibility(View.VISIBLE);
                        ivMobileOne.setVisibility(View.VISIBLE);
                        // Slot two is hidden here and shown again only if case 1 runs, so a single
                        // pick shows slot one alone.
                        ivDeleteMobileTwo.setVisibility(View.GONE);
                        ivMobileTwo.setVisibility(View.GONE);
                        break;
                    case 1:
                        Glide.with(this)
                                .load("http://app-server.example/" + Constants.mobileDetails.get(i).getImages().get(0).getFilePath())
                                .fitCenter()
                                .into(ivMobileTwo);

                        ivDeleteMobileTwo.setVisibility(View.VISIBLE);
                        ivMobileTwo.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }
}
