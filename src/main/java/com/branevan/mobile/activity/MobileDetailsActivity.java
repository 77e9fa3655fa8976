/*
 * Shows the details of one phone received as the parcelable extra "mobileDetail": an image pager,
 * spec lines, the current price, the original price struck through, and the stock state. The Realm
 * DataRoot row with the same id holds the favourite and cart flags. The floating button toggles
 * the favourite flag. Add to cart sets the cart flag. Buy now sets the cart flag and then opens
 * CartActivity. The details card opens MobileSpecificationActivity with the same parcelable, and
 * the menu's cart action also opens CartActivity.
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
import android.widget.TextView;
import android.widget.Toast;

import com.raizlabs.universalfontcomponents.widget.UniversalFontTextView;
import com.branevan.mobile.R;
import com.branevan.mobile.adapter.MobileImagesAdapter;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.mobile.model.realm.DataRoot;
import com.branevan.mobile.util.Utils;

import io.realm.Realm;

public class MobileDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * A single static span instance, applied only to the original-price text.
     */
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
    MobileDetail mobileDetail;
    ViewPager viewPager;
    private TextView tvOutOfStock;
    private UniversalFontTextView tvModelName, tvOurPrice, tvOriginalPrice, tvRamTomExpandable, tvDisplay, tvFrontRearCamera, tvBattery, tvProcessor;
    private CollapsingToolbarLayout toolbar_layout;
    private CardView cvDetails;
    private Button btnAddToCart;
    private Button btnBuyNow;
    private FloatingActionButton fab;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_details);


        // Must be set as the support action bar before getSupportActionBar is used for the title
        // below.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        findViews();
        // Every later step reads this object, so the launching Intent must carry "mobileDetail".
        mobileDetail = getIntent().getParcelableExtra("mobileDetail");
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        viewPager.setAdapter(new MobileImagesAdapter(getSupportFragmentManager(), mobileDetail.getImages()));
        final FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        // Requires a DataRoot row with this id; Realm's findFirst returns null when no row
        // matches.
        final DataRoot dataRoot = Utils.getRealm().where(DataRoot.class).equalTo("id", mobileDetail.getId()).findFirst();
        // The button's selected state mirrors the stored favourite flag.
        fab.setSelected(dataRoot.isFav());

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button state is toggled first and then written to the row, so unselected
                // becomes selected and setFav(true) follows.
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

        // The title and tvModelName use the same format, with "-" for a null value: model "X" with
        // ram "4 GB" and null internal memory gives "X (4 GB,-)".
        getSupportActionBar().setTitle(mobileDetail.getMobileModel() + " (" +
                ((mobileDetail.getRam() == null) ? "-" : mobileDetail.getRam()) + "," +
                ((mobileDetail.getInternalMemory() == null) ? "-" : mobileDetail.getInternalMemory()) + ")");
        tvModelName.setText(mobileDetail.getMobileModel() + " (" +
                ((mobileDetail.getRam() == null) ? "-" : mobileDetail.getRam()) + "," +
                ((mobileDetail.getInternalMemory() == null) ? "-" : mobileDetail.getInternalMemory()) + ")");

        tvBattery.setText("•" + " " +
                ((mobileDetail.getBattery() == null) ? "-" : mobileDetail.getBattery()));

        tvDisplay.setText("•" + " " +
                ((mobileDetail.getDisplaySize() == null) ? "-" : mobileDetail.getDisplaySize()));

        // Shows the primary and secondary cameras as "primary | secondary", each replaced by "-"
        // when null.
        tvFrontRearCamera.setText("•" +
                ((mobileDetail.getCameraPrimary() == null) ? "-" : mobileDetail.getCameraPrimary()) +
                " | " + ((mobileDetail.getCameraSecondary() == null) ? "-" : mobileDetail.getCameraSecondary()));

        tvProcessor.setText("•" + " " + ((mobileDetail.getChipset() == null) ? "-" : mobileDetail.getChipset()));

        // Shows RAM, ROM and expandable memory separated by " | ", with "-" for any null part.
        tvRamTomExpandable.setText("•" + " " + ((mobileDetail.getRam() == null) ? "-" : mobileDetail.getRam()) + " RAM" + " | " +
                ((mobileDetail.getInternalMemory() == null) ? "-" : mobileDetail.getInternalMemory()) + " ROM" + " | " +
                ((mobileDetail.getExpandableMemory() == null) ? "-" : mobileDetail.getExpandableMemory()));

        // BufferType.SPANNABLE is what lets getText be cast to Spannable two lines below; without
        // it that cast fails.
        tvOriginalPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(mobileDetail.getOriginalPrice())), TextView.BufferType.SPANNABLE);
        tvOurPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(mobileDetail.getOurPrice())));
        Spannable spannable = (Spannable) tvOriginalPrice.getText();
        // The span covers the whole text, from 0 to the length of the same "Rs." plus
        // formatted-price string.
        spannable.setSpan(STRIKE_THROUGH_SPAN, 0, ("Rs." + Utils.formatMoney(Float.parseFloat(mobileDetail.getOriginalPrice()))).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent expanded title leaves the title visible only once the toolbar collapses.
        toolbar_layout.setExpandedTitleColor(ContextCompat.getColor(this, android.R.color.transparent));
        // An outOfStock value of "1", compared ignoring case, shows the out-of-stock card and
        // hides both purchase buttons; any other value does the reverse. getOutOfStock must not be
        // null.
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
    public void onClick(View v) {
        // Separate ifs; a clicked view matches at most one of the three.
        if (v == cvDetails) {
            Intent intent = new Intent(this, MobileSpecificationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("mobileDetail", mobileDetail);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        if(v == btnAddToCart){
            Utils.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Looked up with the transaction's own realm; this needs a row with this id to
                    // exist.
                    final DataRoot dataRoot = realm.where(DataRoot.class).equalTo("id",mobileDetail.getId()).findFirst();
                    dataRoot.setAddedToCart(true);
                    realm.copyToRealmOrUpdate(dataRoot);
                    Toast.makeText(MobileDetailsActivity.this, "Item has been added to cart.", Toast.LENGTH_SHORT).show();
                }
            });
        }

        if(v == btnBuyNow){
            // executeTransaction is synchronous in Realm, so the cart flag is already saved when
            // CartActivity starts.
            Utils.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    final DataRoot dataRoot = realm.where(DataRoot.class).equalTo("id",mobileDetail.getId()).findFirst();
                    dataRoot.setAddedToCart(true);
                    realm.copyToRealmOrUpdate(dataRoot);
                }
            });
            startActivity(new Intent(this,CartActivity.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_mobile_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_cart is handled here; every item, including that one, is also passed to the
        // superclass.
        switch(item.getItemId()){
            case R.id.action_cart:
                startActivity(new Intent(this,CartActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
