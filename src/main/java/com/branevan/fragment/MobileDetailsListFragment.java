/*
 * Shows phones in a two-column grid, either all phones or only those of one brand, loading them
 * page by page as the user scrolls. Each page is appended to one growing list, the adapter is
 * created on the first page and refreshed after that, and the whole list is stored in Realm after
 * each page. A bottom panel shows up to two phones chosen for comparison from the static
 * Constants.mobileDetails list, with buttons to compare, clear or remove them.
 */
package com.branevan.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.raizlabs.universalfontcomponents.widget.UniversalFontButton;
import com.branevan.mobile.AppController;
import com.branevan.R;
import com.branevan.activity.CompareMobilesActivity;
import com.branevan.adapter.MobileDetailsAdapter;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.model.realm.DataRoot;
import com.branevan.mobile.util.Constants;
import com.branevan.mobile.util.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MobileDetailsListFragment extends Fragment implements View.OnClickListener {

    RecyclerView rvListOfAllMobiles;
    /**
     * Grows by one page per successful response and is never trimmed while the view exists.
     */
    List<MobileDetail> mobileDetails;
    private LinearLayout llBottomPanel;
    private ImageView ivMobileOne;
    private ImageView ivDeleteMobileOne;
    private ImageView ivMobileTwo;
    private ImageView ivDeleteMobileTwo;
    private UniversalFontButton btnCompare;
    private UniversalFontButton btnClearAll;
    private MobileDetailsAdapter adapter;
    /**
     * Fixed in onCreateView from whether the arguments carry an "id"; it picks which request both
     * the first load and later scroll loads use.
     */
    private boolean isBrandWiseMobiles = false;
    private int id;
    /**
     * Used both as the request limit and as the minimum item count before scrolling may ask for
     * more.
     */
    private static final int PAGE_SIZE = 20;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * The offset advances by this limit after each non-empty page: 0, then 20, then 40.
     */
    private int limit = PAGE_SIZE;
    private int offset = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The key's presence, not its value, decides brand mode, so an id of 0 still counts as a
        // brand.
        isBrandWiseMobiles = getArguments() != null && getArguments().containsKey("id");
        if (isBrandWiseMobiles) {
            id = getArguments().getInt("id");
        }
        return inflater.inflate(R.layout.fragment_mobile_details_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mobileDetails = new ArrayList<>();
        // A view made again for this fragment starts from the first page with an adapter of its own.
        adapter = null;
        offset = 0;
        isLastPage = false;
        findViews(view);
        // Only the all-phones request shows a progress dialog; the brand request loads without
        // one.
        if (!isBrandWiseMobiles) {
            getAllMobiles();
        } else {
            getAllMobiles(id);
        }
        // Load the next page once the end of the list is reached
        rvListOfAllMobiles.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager layoutManager = (GridLayoutManager) rvListOfAllMobiles.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Fires when the last item is on screen. For example, with 20 items, 6 visible and
                // the first visible at position 14, 14 + 6 = 20 >= 20 and a load starts. A first
                // page shorter than 20 never triggers one.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_SIZE) {
                    // isLoading stops the many scroll events during one request from sending
                    // duplicates; isLastPage stops requests after an empty page.
                    if (!isLastPage && !isLoading) {
                        if (!isBrandWiseMobiles) {
                            getAllMobiles();
                        } else getAllMobiles(id);
                    }
                }
            }
        });
    }

    /**
     * The first call builds the adapter and attaches a two-column grid; later calls hand the grown
     * list to the existing adapter.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new MobileDetailsAdapter(getActivity(), mobileDetails, rvListOfAllMobiles, this);
            rvListOfAllMobiles.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            rvListOfAllMobiles.setAdapter(adapter);
        } else adapter.updateAdapter(mobileDetails);
    }

    /**
     * Loads one page of a single brand's phones at the current limit and offset.
     */
    private void getAllMobiles(final int brandId) {
        isLoading = true;
        Call<List<MobileDetail>> call = AppController.getInstance().getApiInterface().getMobilesBrand(brandId, limit, offset);
        call.enqueue(new retrofit2.Callback<List<MobileDetail>>() {
            @Override
            public void onResponse(Call<List<MobileDetail>> call, Response<List<MobileDetail>> response) {
                isLoading = false;
                // A null or empty body is taken as the end of the data.
                if (response.body() != null && !response.body().isEmpty()) {
                    mobileDetails.addAll(response.body());
                    // Advanced only on a non-empty page, so a failed request retries the same
                    // offset on the next scroll.
                    offset = offset + limit;
                    setAdapter();
                    // Serialises the whole accumulated list, not just the new page, to JSON each
                    // time and writes it into Realm as DataRoot objects.
                    Utils.getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Gson gson = new Gson();
                            realm.createOrUpdateAllFromJson(DataRoot.class, gson.toJson(mobileDetails));
                        }
                    });
                } else {
                    // Once set, the scroll listener stops requesting pages until the view is
                    // created again.
                    isLastPage = true;
                }
                Log.d("callUrl", "onSuccess: " + call.request().url());
            }

            @Override
            public void onFailure(Call<List<MobileDetail>> call, Throwable t) {
                isLoading = false;
                t.printStackTrace();
                Log.d("callUrl", "onFailure: " + call.request().url());
            }
        });
    }

    /**
     * Loads one page of all phones, showing a blocking dialog while the request runs.
     */
    private void getAllMobiles() {
        isLoading = true;
        // Created per call and dismissed in both callbacks, so each scroll load shows and hides
        // its own dialog.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        Call<List<MobileDetail>> call = AppController.getInstance().getApiInterface().getMobiles(limit, offset);
        call.enqueue(new retrofit2.Callback<List<MobileDetail>>() {
            @Override
            public void onResponse(Call<List<MobileDetail>> call, Response<List<MobileDetail>> response) {
                isLoading = false;
                progressDialog.dismiss();
                if (response.body() != null && !response.body().isEmpty()) {
                    offset = offset + limit;
                    mobileDetails.addAll(response.body());
                    setAdapter();
                    Utils.getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Gson gson = new Gson();
                            realm.createOrUpdateAllFromJson(DataRoot.class, gson.toJson(mobileDetails));

                        }
                    });

                } else {
                    isLastPage = true;
                }
                Log.d("callUrl", "onFailure: " + call.request().url());
            }

            @Override
            public void onFailure(Call<List<MobileDetail>> call, Throwable t) {
                isLoading = false;
                progressDialog.dismiss();
                t.printStackTrace();
                Log.d("callUrl", "onFailure: " + call.request().url());
            }
        });
    }


    private void findViews(View view) {
        llBottomPanel = view.findViewById(R.id.llBottomPanel);
        ivMobileOne = view.findViewById(R.id.ivMobileOne);
        ivDeleteMobileOne = view.findViewById(R.id.ivDeleteMobileOne);
        ivMobileTwo = view.findViewById(R.id.ivMobileTwo);
        ivDeleteMobileTwo = view.findViewById(R.id.ivDeleteMobileTwo);
        btnCompare = view.findViewById(R.id.btnCompare);
        btnClearAll = view.findViewById(R.id.btnClearAll);
        rvListOfAllMobiles = view.findViewById(R.id.rvListOfAllMobiles);
        btnCompare.setOnClickListener(this);
        btnClearAll.setOnClickListener(this);
        ivDeleteMobileOne.setOnClickListener(this);
        ivDeleteMobileTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Starts the comparison screen only when exactly two phones are chosen; any other count
        // ignores the tap.
        if (v == btnCompare && Constants.mobileDetails.size() == 2) {
            startActivity(new Intent(getActivity(), CompareMobilesActivity.class));
        }
        if (v == btnClearAll) {
            Constants.mobileDetails.clear();
            updateBottomPanel();
        }
        if (v == ivDeleteMobileOne) {
            // Removing index 0 shifts the second phone into the first slot, which
            // updateBottomPanel then redraws.
            Constants.mobileDetails.remove(0);
            updateBottomPanel();
        }
        if (v == ivDeleteMobileTwo) {
            Constants.mobileDetails.remove(1);
            updateBottomPanel();
        }
    }

    /**
     * Redraws the panel from the shared comparison list; it is public and the adapter is given a
     * reference to this fragment.
     */
    public void updateBottomPanel() {
        if (Constants.mobileDetails.isEmpty()) {
            llBottomPanel.setVisibility(View.GONE);
        } else {
            llBottomPanel.setVisibility(View.VISIBLE);
            // Only indices 0 and 1 change the panel; further entries fall into the default case.
            for (int i = 0; i < Constants.mobileDetails.size(); i++) {
                switch (i) {
                    // Hides the second slot here so that, with one phone left, a stale second
                    // image does not stay shown; case 1 shows it again when a second phone exists.
                    case 0:
                        Glide.with(this).load("http://shop.example/" + Constants.mobileDetails.get(i).getImages().get(0).getFilePath()).fitCenter().into(ivMobileOne);
                        ivDeleteMobileOne.setVisibility(View.VISIBLE);
                        ivMobileOne.setVisibility(View.VISIBLE);
                        ivDeleteMobileTwo.setVisibility(View.GONE);
                        ivMobileTwo.setVisibility(View.GONE);
                        break;
                    // Needs at least one image on the phone, since get(0) is read for the picture.
                    case 1:
                        Glide.with(this).load("http://shop.example/" + Constants.mobileDetails.get(i).getImages().get(0).getFilePath()).fitCenter().into(ivMobileTwo);
                        ivDeleteMobileTwo.setVisibility(View.VISIBLE);
                        ivMobileTwo.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
