/*
 * Shows one phone's details, fetched from the API by the id passed in the intent. It fills an
 * image pager, spec lines and prices, with the original price struck through. The wishlist button
 * and Add to Cart both change the locally stored DataRoot record that has the same id. Views are
 * found once in onCreate, but everything that depends on mobileDetail is filled only when the
 * response arrives. The details card sends that MobileDetail to the specification screen, while
 * Buy Now and the cart menu item open CartActivity.
 */
package com.branevan.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.raizlabs.universalfontcomponents.widget.UniversalFontTextView;
import com.branevan.mobile.AppController;
import com.branevan.mobile.R;
import com.branevan.mobile.adapter.MobileImagesAdapter;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.mobile.model.realm.DataRoot;
import com.branevan.mobile.util.Utils;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishListMobileDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One static span instance is shared by every instance of this screen and reused each time a
     * price is struck through.
     */
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
    private FloatingActionButton fab;
    private UniversalFontTextView tvModelName;
    ViewPager viewPager;
    private UniversalFontTextView tvOurPrice;
    private UniversalFontTextView tvOriginalPrice;
    private UniversalFontTextView tvRamTomExpandable;
    private UniversalFontTextView tvDisplay;
    private UniversalFontTextView tvFrontRearCamera;
    private UniversalFontTextView tvBattery;
    private UniversalFontTextView tvProcessor;
    /**
     * Stays null until a response with a body arrives. onClick passes whatever it holds at that
     * moment.
     */
    MobileDetail mobileDetail;
    private int mobileId;
    ProgressBar progressBar;
    private CollapsingToolbarLayout toolbar_layout;
    private CardView cvDetails;
    private Button btnAddToCart;
    private Button btnBuyNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_details);

        //region TOOLBAR
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //endregion

        findViews();
        // A missing "mobileId" extra gives 0, and a request is still made with that id.
        mobileId = getIntent().getIntExtra("mobileId", 0);
        getMobileDetails();
    }

    private void getMobileDetails() {
        // The spinner is hidden again in both callbacks, so it stays visible only while the call
        // is pending.
        progressBar.setVisibility(View.VISIBLE);
        Call<MobileDetail> call = AppController.getInstance().getApiInterface().getMobileDetails(mobileId);
        call.enqueue(new Callback<MobileDetail>() {
            @Override
            public void onResponse(Call<MobileDetail> call, Response<MobileDetail> response) {
                progressBar.setVisibility(View.GONE);
                // A response without a body, as Retrofit gives for a non-success status, leaves
                // the screen unfilled and the buttons without data.
                if (response.body() != null) {
                    mobileDetail = response.body();
                    // The pager is looked up here, after the data arrives, and gets one adapter
                    // built from the detail's image list.
                    viewPager = (ViewPager) findViewById(R.id.viewPager);
                    viewPager.setAdapter(new MobileImagesAdapter(getSupportFragmentManager(),
                            mobileDetail.getImages()));

                    //region FLOATING ACTION WISHLIST BUTTON
                    final FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
                    // The wishlist state is read from the Realm record whose "id" equals the
                    // fetched detail's id. The button starts selected exactly when that record is
                    // marked favourite.
                    final DataRoot dataRoot = Utils.getRealm().where(DataRoot.class).equalTo("id",mobileDetail.getId()).findFirst();
                    fab.setSelected(dataRoot.isFav());
                    fab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The button is flipped first, and the transaction then copies its new
                            // state into isFav. After each tap, the stored flag therefore matches
                            // what the button shows.
                            fab.setSelected(!fab.isSelected());
                            Utils.getRealm().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    dataRoot.setFav(fab.isSelected());
                                    // Writing inside executeTransaction persists the changed
                                    // favourite flag. The toast below names the record's mobile
                                    // model.
                                    realm.copyToRealmOrUpdate(dataRoot);
                                    Toast.makeText(WishListMobileDetailsActivity.this, dataRoot.getMobile_model(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                    //endregion

                    //region SET TEXT
                    getSupportActionBar().setTitle(mobileDetail.getMobileModel() + " (" + mobileDetail.getRam() + "," + mobileDetail.getInternalMemory() + ")");
                    // The heading joins model, RAM and internal memory. For example, model "A5",
                    // RAM "3 GB" and memory "32 GB" give "A5 (3 GB,32 GB)".
                    tvModelName.setText(mobileDetail.getMobileModel() + " (" + mobileDetail.getRam() + "," + mobileDetail.getInternalMemory() + ")");
                    // Each spec line starts with a bullet character followed by the value from the
                    // detail.
                    tvBattery.setText("\u2022 " + mobileDetail.getBattery());
                    tvDisplay.setText("\u2022 " + mobileDetail.getDisplaySize());
                    tvFrontRearCamera.setText("\u2022" + mobileDetail.getCameraPrimary() + " | " + mobileDetail.getCameraSecondary());
                    tvProcessor.setText("\u2022 " + mobileDetail.getChipset());
                    tvRamTomExpandable.setText("\u2022 " + mobileDetail.getRam() + " RAM | " + mobileDetail.getInternalMemory() + " ROM | " + mobileDetail.getExpandableMemory());
                    // Both prices arrive as strings and are parsed to float before formatting, so
                    // a non-numeric price throws NumberFormatException here. The SPANNABLE buffer
                    // type is what allows the cast to Spannable below.
                    tvOriginalPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(mobileDetail.getOriginalPrice())), TextView.BufferType.SPANNABLE);
                    tvOurPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(mobileDetail.getOurPrice())));

                    // This cast works only because the original price was set with
                    // BufferType.SPANNABLE.
                    Spannable spannable = (Spannable) tvOriginalPrice.getText();
                    // The end index rebuilds the same text, so the strike covers the whole price.
                    // For example, if formatMoney gave "12,999", the text "Rs.12,999" is struck
                    // from 0 to 9.
                    spannable.setSpan(
                            STRIKE_THROUGH_SPAN, 0,
                            ("Rs." + Utils.formatMoney(Float.parseFloat(mobileDetail.getOriginalPrice()))).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //endregion

                    toolbar_layout.setExpandedTitleColor(ContextCompat.getColor(WishListMobileDetailsActivity.this, android.R.color.transparent));
                }
            }

            @Override
            public void onFailure(Call<MobileDetail> call, Throwable t) {
                // On failure only the spinner is hidden. No message is shown and the fields stay
                // empty.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void findViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tvModelName = (UniversalFontTextView) findViewById(R.id.tvModelName);
        tvOurPrice = (UniversalFontTextView) findViewById(R.id.tvOurPrice);
        tvOriginalPrice = (UniversalFontTextView) findViewById(R.id.tvOriginalPrice);
        tvRamTomExpandable = (UniversalFontTextView) findViewById(R.id.tvRamTomExpandable);
        tvDisplay = (UniversalFontTextView) findViewById(R.id.tvDisplay);
        tvFrontRearCamera = (UniversalFontTextView) findViewById(R.id.tvFrontRearCamera);
        tvBattery = (UniversalFontTextView) findViewById(R.id.tvBattery);
        tvProcessor = (UniversalFontTextView) findViewById(R.id.tvProcessor);
        toolbar_layout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        cvDetails = (CardView) findViewById(R.id.cvDetails);
        btnAddToCart = (Button) findViewById(R.id.btnAddToCart);
        btnBuyNow = (Button) findViewById(R.id.btnBuyNow);
        // The details card and both buttons report to this activity's onClick.
        cvDetails.setOnClickListener(this);
        btnAddToCart.setOnClickListener(this);
        btnBuyNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The detail is sent as the parcelable extra "mobileDetail". Before a response with a body
        // arrives, that value is still null and the card and Add to Cart do nothing.
        if (view == cvDetails && mobileDetail != null) {
            Intent intent = new Intent(this, MobileSpecificationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("mobileDetail", mobileDetail);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if (view == btnAddToCart && mobileDetail != null) {
            // The transaction looks up the same record by id and sets its cart flag, so a second
            // press leaves the phone in the cart.
            Utils.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    DataRoot dataRoot = realm.where(DataRoot.class).equalTo("id",mobileDetail.getId()).findFirst();
                    dataRoot.setAddedToCart(true);
                    realm.copyToRealmOrUpdate(dataRoot);
                    Toast.makeText(WishListMobileDetailsActivity.this, "Item has been added to cart.", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Buy Now opens the cart as it is, without changing this phone's cart flag.
        if (view == btnBuyNow) {
            startActivity(new Intent(this, CartActivity.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The cart menu is inflated into the action bar, and the superclass result decides whether
        // the menu is shown.
        getMenuInflater().inflate(R.menu.cart_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The cart icon opens CartActivity, the same screen Buy Now opens. Other items are
            // left to the superclass.
            case R.id.action_cart:
                startActivity(new Intent(this, CartActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
