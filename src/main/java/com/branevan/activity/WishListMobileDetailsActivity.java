/*
 * Shows one phone's details fetched by id. The user can mark the phone as a favourite or add it
 * to the cart, and both flags are stored on the matching Realm DataRoot record. onCreate binds
 * views and reads "mobileId", then getMobileDetails enqueues the request; the response fills
 * mobileDetail, the image pager, the text fields, the prices and the favourite button. The card,
 * add-to-cart and buy-now listeners are set in findViews before any data arrives. The card and
 * add-to-cart handlers do nothing while mobileDetail is null, until a response has been handled. Buy now
 * and the cart menu item both open CartActivity.
 */
package com.branevan.activity;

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
import com.branevan.R;
import com.branevan.mobile.activity.MobileSpecificationActivity;
import com.branevan.mobile.adapter.MobileImagesAdapter;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.model.realm.DataRoot;
import com.branevan.mobile.util.Utils;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishListMobileDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    ViewPager viewPager;
    private UniversalFontTextView tvModelName, tvOriginalPrice, tvOurPrice, tvRamTomExpandable, tvDisplay, tvFrontRearCamera, tvBattery, tvProcessor;
    MobileDetail mobileDetail;
    ProgressBar progressBar;
    private Button btnAddToCart, btnBuyNow;
    private CollapsingToolbarLayout toolbar_layout;
    private int mobileId;

    /**
     * One StrikethroughSpan instance, held statically, is used for every struck-out original
     * price.
     */
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();

    private CardView cvDetails;
    private FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        findViews();
        // Falls back to 0 when the intent has no "mobileId" extra.
        mobileId = getIntent().getIntExtra("mobileId", 0);
        getMobileDetails();

    }

    private void getMobileDetails() {
        // The progress bar is shown for the length of the request and hidden in both onResponse
        // and onFailure.
        progressBar.setVisibility(View.VISIBLE);
        Call<MobileDetail> call = AppController.getInstance().getApiInterface().getMobileDetails(mobileId);
        call.enqueue(new Callback<MobileDetail>() {
            @Override
            public void onResponse(Call<MobileDetail> call, Response<MobileDetail> response) {
                progressBar.setVisibility(View.GONE);
                // A null body, which Retrofit gives for an unsuccessful HTTP status, leaves every
                // view as it was laid out.
                if (response.body() != null) {
                    mobileDetail = response.body();
                    viewPager = (ViewPager) findViewById(R.id.viewPager);

                    viewPager.setAdapter(new MobileImagesAdapter(getSupportFragmentManager(),
                            mobileDetail.getImages()));

                    final FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
                    // The Realm record is looked up by the same id as the fetched detail, and its
                    // isFav flag sets the button's starting selected state.
                    final DataRoot dataRoot = Utils.getRealm().where(DataRoot.class).
                            equalTo("id", mobileDetail.getId()).findFirst();
                    fab.setSelected(dataRoot.isFav());
                    fab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The selected state is flipped before the transaction, so the value
                            // written to isFav matches what the button now shows.
                            fab.setSelected(!fab.isSelected());
                            Utils.getRealm().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    dataRoot.setFav(fab.isSelected());
                                    // copyToRealmOrUpdate writes the record back by its primary
                                    // key inside the transaction.
                                    realm.copyToRealmOrUpdate(dataRoot);
                                    Toast.makeText(WishListMobileDetailsActivity.this, dataRoot.getMobile_model(), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                    // The title and the model line share the format "model (ram,internal)"; for
                    // example, a model "M" with "4GB" and "64GB" gives "M (4GB,64GB)".
                    getSupportActionBar().setTitle(mobileDetail.getMobileModel() + " (" + mobileDetail.getRam() + "," + mobileDetail.getInternalMemory() + ")");

                    tvModelName.setText(mobileDetail.getMobileModel() + " (" + mobileDetail.getRam() + "," + mobileDetail.getInternalMemory() + ")");
                    tvBattery.setText("• " + mobileDetail.getBattery());
                    tvDisplay.setText("• " + mobileDetail.getDisplaySize());
                    tvFrontRearCamera.setText("•" + mobileDetail.getCameraPrimary() + " | " + mobileDetail.getCameraSecondary());
                    tvProcessor.setText("• " + mobileDetail.getChipset());
                    // Joins the three memory values into one line; for example, "4GB", "64GB" and
                    // "128GB" give "• 4GB RAM | 64GB ROM | 128GB".
                    tvRamTomExpandable.setText("• " + mobileDetail.getRam() + " RAM | " + mobileDetail.getInternalMemory() + " ROM | " + mobileDetail.getExpandableMemory());
                    // Prices arrive as strings and must parse as floats, since Float.parseFloat
                    // throws NumberFormatException otherwise. BufferType.SPANNABLE makes getText
                    // return a Spannable, which the cast below depends on.
                    tvOriginalPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(mobileDetail.getOriginalPrice())), TextView.BufferType.SPANNABLE);

                    tvOurPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(mobileDetail.getOurPrice())));
                    Spannable spannable = (Spannable) tvOriginalPrice.getText();

                    // The strike-through covers the whole original price text: its end is the
                    // length of the same string rebuilt, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it
                    // from spreading to text inserted at either end.
                    spannable.setSpan(STRIKE_THROUGH_SPAN, 0, ("Rs." + Utils.formatMoney(Float.parseFloat(mobileDetail.getOriginalPrice()))).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A transparent expanded title hides the title while the toolbar is expanded,
                    // so it appears only in the collapsed bar.
                    toolbar_layout.setExpandedTitleColor(ContextCompat.getColor(WishListMobileDetailsActivity.this, android.R.color.transparent));
                }

            }

            @Override
            public void onFailure(Call<MobileDetail> call, Throwable t) {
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
        cvDetails.setOnClickListener(this);
        btnAddToCart.setOnClickListener(this);
        btnBuyNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == cvDetails && mobileDetail != null) {
            Intent intent = new Intent(this, MobileSpecificationActivity.class);
            Bundle bundle = new Bundle();
            // mobileDetail is passed as a Parcelable under "mobileDetail" for
            // MobileSpecificationActivity.
            bundle.putParcelable("mobileDetail", mobileDetail);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if (view == btnAddToCart && mobileDetail != null) {
            Utils.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The record is read and changed inside one transaction on the realm passed
                    // in; the cart flag is set, so a second press leaves the phone in the cart.
                    DataRoot dataRoot = realm.where(DataRoot.class).equalTo("id", mobileDetail.getId()).findFirst();
                    dataRoot.setAddedToCart(true);
                    realm.copyToRealmOrUpdate(dataRoot);
                    Toast.makeText(WishListMobileDetailsActivity.this, "Item has been added to cart.", Toast.LENGTH_SHORT).show();

                }
            });

        }
        if (view == btnBuyNow) {
            startActivity(new Intent(this, CartActivity.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cart_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cart:
                // Opens CartActivity, and the event is still handed on to the superclass
                // afterwards.
                startActivity(new Intent(this, CartActivity.class));
                break;

        }
        return super.onOptionsItemSelected(item);
    }

}
