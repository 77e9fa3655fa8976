/*
 * An activity, not a fragment, that shows the phone list passed in its intent as a two-column grid
 * and stores that list in Realm. The list arrives under the extra "filtered_list" and is bound to
 * FilterMobileDetailsAdapter. It is then serialised with Gson and upserted as DataRoot rows. A
 * bottom panel mirrors the static Constants.mobileDetails selection used for comparison, with
 * buttons to compare, clear all or drop either slot, and each change redraws the panel through
 * updateBottomPanel. getAllMobiles follows the same bind-and-store path for a server page of one
 * brand's phones.
 */
package com.branevan.fragment;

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
import com.branevan.R;
import com.branevan.activity.CompareMobilesActivity;
import com.branevan.adapter.FilterMobileDetailsAdapter;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.model.realm.DataRoot;
import com.branevan.mobile.util.Constants;
import com.branevan.mobile.util.Utils;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterMobileDetailsListFragment extends AppCompatActivity implements View.OnClickListener {

    RecyclerView rvListOfAllMobiles;
    private ImageView ivMobileOne;
    private ImageView ivDeleteMobileOne;
    private ImageView ivMobileTwo;
    private ImageView ivDeleteMobileTwo;
    private UniversalFontButton btnCompare;
    private UniversalFontButton btnClearAll;
    private LinearLayout llBottomPanel;
    private int id;
    /**
     * Page size and starting row for getAllMobiles; nothing here changes offset, so only the first
     * 20 rows are requested.
     */
    private int limit = 20;
    private int offset = 0;
    private boolean isBrandWiseMobiles = false;

    List<MobileDetail> mobileDetails;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtered_mobile_list);
        findViews();

        // Requires the starting intent to carry extras holding a parcelable list under this key;
        // getExtras returns null when there are none, and this line would then throw.
        mobileDetails = getIntent().getExtras().getParcelableArrayList("filtered_list");
        Log.d("brandFilter","onCreate: "+mobileDetails.size());

        rvListOfAllMobiles.setLayoutManager(new GridLayoutManager(this, 2));
        rvListOfAllMobiles.setAdapter(new FilterMobileDetailsAdapter(this, mobileDetails, rvListOfAllMobiles, this));

        // Gson turns the list into a JSON array, and createOrUpdateAllFromJson upserts each
        // element as a DataRoot object by primary key, so the same phones update existing rows
        // instead of adding copies.
        Utils.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.createOrUpdateAllFromJson(DataRoot.class, new Gson().toJson(mobileDetails));
            }
        });
    }

    /**
     * Fetches one page of the given brand's phones, swaps in a new list and adapter, and caches
     * the page in Realm the same way onCreate does. A null body keeps the current list, and both
     * outcomes log the request URL.
     */
    private void getAllMobiles(int brandId) {
        Call<List<MobileDetail>> call = AppController.getInstance().getApiInterface().getMobilesBrand(brandId, limit, offset);
        call.enqueue(new Callback<List<MobileDetail>>() {
            @Override
            public void onResponse(Call<List<MobileDetail>> call, Response<List<MobileDetail>> response) {
                if (response.body() != null) {
                    mobileDetails = response.body();
                    rvListOfAllMobiles.setLayoutManager(new GridLayoutManager(FilterMobileDetailsListFragment.this, 2));
                    rvListOfAllMobiles.setAdapter(new FilterMobileDetailsAdapter(FilterMobileDetailsListFragment.this, mobileDetails, rvListOfAllMobiles, FilterMobileDetailsListFragment.this));

                    Utils.getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Gson gson = new Gson();
                            realm.createOrUpdateAllFromJson(DataRoot.class, gson.toJson(mobileDetails));
                        }
                    });
                }

                Log.d("callUrl", "onSuccess: " + call.request().url());
            }

            @Override
            public void onFailure(Call<List<MobileDetail>> call, Throwable t) {
                t.printStackTrace();
                Log.d("callUrl", "onFailure: " + call.request().url());
            }
        });
    }

    private void findViews() {
        llBottomPanel = findViewById(R.id.llBottomPanel);
        ivMobileOne = findViewById(R.id.ivMobileOne);
        ivDeleteMobileOne = findViewById(R.id.ivDeleteMobileOne);
        ivMobileTwo = findViewById(R.id.ivMobileTwo);
        ivDeleteMobileTwo = findViewById(R.id.ivDeleteMobileTwo);
        btnCompare = findViewById(R.id.btnCompare);
        btnClearAll = findViewById(R.id.btnClearAll);
        rvListOfAllMobiles = findViewById(R.id.rvListOfAllMobiles);

        btnCompare.setOnClickListener(this);
        btnClearAll.setOnClickListener(this);
        ivDeleteMobileOne.setOnClickListener(this);
        ivDeleteMobileTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnCompare) {
            // Comparison opens only when exactly two phones are selected; with zero or one the tap
            // does nothing.
            if (Constants.mobileDetails.size() == 2) {
                startActivity(new Intent(this, CompareMobilesActivity.class));
            }
        }

        if (v == btnClearAll) {
            Constants.mobileDetails.clear();
            updateBottomPanel();
        }

        if (v == ivDeleteMobileOne) {
            // Removing index 0 shifts the second phone into the first slot, and updateBottomPanel
            // then redraws it there.
            Constants.mobileDetails.remove(0);
            updateBottomPanel();
        }

        if (v == ivDeleteMobileTwo) {
            Constants.mobileDetails.remove(1);
            updateBottomPanel();
        }
    }

    public void updateBottomPanel() {
        if (Constants.mobileDetails.isEmpty()) {
            llBottomPanel.setVisibility(View.GONE);
        } else {
            llBottomPanel.setVisibility(View.VISIBLE);

            // Case 0 always hides the second slot and case 1 shows it again, so that slot is
            // visible only when a second phone exists. For example, after deleting the first of
            // two phones the loop runs once and leaves slot two hidden. Entries past index 1 are
            // not shown.
            for (int i = 0; i < Constants.mobileDetails.size(); i++) {
                switch (i) {
                    case 0:
                        // Uses the first entry of the phone's image list and appends its file path
                        // to a fixed base URL, so each selected phone needs at least one image.
                        Glide.with(FilterMobileDetailsListFragment.this).load("http://shop.example/" + Constants.mobileDetails.get(i).getImages().get(0).getFilePath()).fitCenter().into(ivMobileOne);
                        ivDeleteMobileOne.setVisibility(View.VISIBLE);
                        ivMobileOne.setVisibility(View.VISIBLE);
                        ivDeleteMobileTwo.setVisibility(View.GONE);
                        ivMobileTwo.setVisibility(View.GONE);
                        break;
                    case 1:
                        Glide.with(FilterMobileDetailsListFragment.this).load("http://shop.example/" + Constants.mobileDetails.get(i).getImages().get(0).getFilePath()).fitCenter().into(ivMobileTwo);
                        ivDeleteMobileTwo.setVisibility(View.VISIBLE);
                        ivMobileTwo.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }
}
