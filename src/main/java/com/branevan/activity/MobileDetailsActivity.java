/*
 * Shows one mobile, passed in as the "mobileDetail" Parcelable extra: images in a pager, headline
 * specs, original and current price, and stock state. The phone's DataRoot row in Realm, found by
 * the same id, holds its favourite and cart flags. The fab toggles isFav, and both Add to Cart and
 * Buy Now set isAddedToCart inside Realm transactions. Tapping the details card opens the full
 * specification screen, while Buy Now and the cart menu item open the cart.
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
import android.widget.TextView;
import android.widget.Toast;

import com.raizlabs.universalfontcomponents.widget.UniversalFontTextView;
import com.branevan.R;
import com.branevan.mobile.activity.MobileSpecificationActivity;
import com.branevan.mobile.adapter.MobileImagesAdapter;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.model.realm.DataRoot;
import com.branevan.mobile.util.Utils;

import io.realm.Realm;

public class MobileDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    ViewPager viewPager;
    MobileDetail mobileDetail;
    private FloatingActionButton fab;
    private UniversalFontTextView tvModelName;
    private TextView tvOutOfStock;
    private UniversalFontTextView tvOurPrice;
    private UniversalFontTextView tvOriginalPrice;
    private CollapsingToolbarLayout toolbar_layout;
    /**
     * Static final, so one span instance is shared by every instance of this activity.
     */
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
    private CardView cvDetails;
    private Button btnAddToCart;
    private Button btnBuyNow;
    private UniversalFontTextView tvRamTomExpandable;
    private UniversalFontTextView tvFrontRearCamera;
    private UniversalFontTextView tvBattery;
    private UniversalFontTextView tvDisplay;
    private UniversalFontTextView tvProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        findViews();
        // Read before any view is filled, and every later step in onCreate dereferences it, so the
        // extra must be present.
        mobileDetail = getIntent().getParcelableExtra("mobileDetail");
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new MobileImagesAdapter(getSupportFragmentManager(), mobileDetail.getImages()));
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // The favourite state comes from the stored Realm row, not from mobileDetail, so the fab
        // shows what was saved earlier.
        final DataRoot dataRoot = Utils.getRealm().where(DataRoot.class).equalTo("id", mobileDetail.getId()).findFirst();
        fab.setSelected(dataRoot.isFav());
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button state is flipped first and then written into the row, so the stored
                // isFav always follows what the fab now shows.
                fab.setSelected(!fab.isSelected());
                Utils.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        dataRoot.setFav(fab.isSelected());
                        realm.copyToRealmOrUpdate(dataRoot);

                        Toast.makeText(MobileDetailsActivity.this, dataRoot.getMobile_model(), Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });

        // Title and model line share one format, with "-" for each null field: model "X1", ram
        // null and internal memory "64GB" give "X1 (-,64GB)".
        getSupportActionBar().setTitle(mobileDetail.getMobileModel() + " (" + (mobileDetail.getRam() == null ? "-" : mobileDetail.getRam()) + "," + (mobileDetail.getInternalMemory() == null ? "-" : mobileDetail.getInternalMemory()) + ")");
        tvModelName.setText(mobileDetail.getMobileModel() + " (" + (mobileDetail.getRam() == null ? "-" : mobileDetail.getRam()) + "," + (mobileDetail.getInternalMemory() == null ? "-" : mobileDetail.getInternalMemory()) + ")");
        tvBattery.setText("\u2022 " + (mobileDetail.getBattery() == null ? "-" : mobileDetail.getBattery()));
        tvDisplay.setText("\u2022 " + (mobileDetail.getDisplaySize() == null ? "-" : mobileDetail.getDisplaySize()));
        tvFrontRearCamera.setText("\u2022" + (mobileDetail.getCameraPrimary() == null ? "-" : mobileDetail.getCameraPrimary()) + " | " + (mobileDetail.getCameraSecondary() == null ? "-" : mobileDetail.getCameraSecondary()));
        tvProcessor.setText("\u2022 " + (mobileDetail.getChipset() == null ? "-" : mobileDetail.getChipset()));
        // Joins the three memory values, for example "• 4GB RAM | 64GB ROM | 256GB".
        tvRamTomExpandable.setText("\u2022 " + (mobileDetail.getRam() == null ? "-" : mobileDetail.getRam()) + " RAM | " + (mobileDetail.getInternalMemory() == null ? "-" : mobileDetail.getInternalMemory()) + " ROM | " + (mobileDetail.getExpandableMemory() == null ? "-" : mobileDetail.getExpandableMemory()));
        // BufferType.SPANNABLE makes getText return a Spannable, which the cast two lines below
        // relies on.
        tvOriginalPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(mobileDetail.getOriginalPrice())), TextView.BufferType.SPANNABLE);
        tvOurPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(mobileDetail.getOurPrice())));
        Spannable spannable = (Spannable) tvOriginalPrice.getText();
        // The span length is rebuilt from the same expression as the text, so the strike-through
        // covers the whole original price.
        spannable.setSpan(STRIKE_THROUGH_SPAN, 0, ("Rs." + Utils.formatMoney(Float.parseFloat(mobileDetail.getOriginalPrice()))).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        toolbar_layout.setExpandedTitleColor(ContextCompat.getColor(this, android.R.color.transparent));
        // The phone counts as out of stock when getOutOfStock equals "1", ignoring case; then the
        // out-of-stock card shows and both purchase buttons are hidden, and any other value does
        // the reverse.
        findViewById(R.id.cvOutOfStock).setVisibility(mobileDetail.getOutOfStock().equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);
        btnBuyNow.setVisibility(mobileDetail.getOutOfStock().equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);
        btnAddToCart.setVisibility(mobileDetail.getOutOfStock().equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);
    }

    private void findViews() {
        tvOutOfStock = (TextView) findViewById(R.id.tvOutOfStock);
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
        // Each view has its own if, and a click matches at most one of them.
        if (view == cvDetails) {
            Intent intent = new Intent(this, MobileSpecificationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("mobileDetail", mobileDetail);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if (view == btnAddToCart) {
            // Looks the row up through the transaction's realm and sets only the cart flag; the
            // toast is shown from inside the transaction.
            Utils.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    DataRoot dataRoot = realm.where(DataRoot.class).equalTo("id", mobileDetail.getId()).findFirst();
                    dataRoot.setAddedToCart(true);
                    realm.copyToRealmOrUpdate(dataRoot);
                    Toast.makeText(MobileDetailsActivity.this, "Item has been added to cart.", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Same cart update as Add to Cart, without a toast; executeTransaction runs synchronously,
        // so the flag is stored before CartActivity starts.
        if (view == btnBuyNow) {
            Utils.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    DataRoot dataRoot = realm.where(DataRoot.class).equalTo("id", mobileDetail.getId()).findFirst();
                    dataRoot.setAddedToCart(true);
                    realm.copyToRealmOrUpdate(dataRoot);
                }
            });
            startActivity(new Intent(this, CartActivity.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_mobile_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the cart item is handled here; every item is still passed on to the superclass
        // afterwards.
        switch (item.getItemId()) {
            case R.id.action_cart: {
                startActivity(new Intent(this, CartActivity.class));
                break;
            }
            default:
        }
        return super.onOptionsItemSelected(item);
    }
}
