/*
 * Shows the products currently marked as in the cart, their total and the delivery details passed
 * in by the launching Intent, then sends the order to the server. onCreate queries Realm for
 * DataRoot rows whose isAddedToCart is true, hands them to the adapter and computes the total.
 * placeOrder reuses those rows and the same Intent extras to build the request. On a successful
 * response the rows are taken out of the cart inside a Realm transaction, the list and total are
 * redrawn through calculateTotalAmount, and a non-cancelable dialog closes the screen.
 */
package com.branevan.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.raizlabs.universalfontcomponents.widget.UniversalFontButton;
import com.raizlabs.universalfontcomponents.widget.UniversalFontTextView;
import com.branevan.mobile.AppController;
import com.branevan.R;
import com.branevan.adapter.ConfirmMobileDetailsAdapter;
import com.branevan.model.realm.DataRoot;
import com.branevan.mobile.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ConfirmOrderActivity extends AppCompatActivity implements View.OnClickListener {

    private UniversalFontTextView tvTotalAmount;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private RecyclerView rvListOfCartMobiles;
    private UniversalFontButton btnPlaceOrder;
    private UniversalFontButton btnChangeOrder;
    private UniversalFontTextView tvEmptyView;
    private ConfirmMobileDetailsAdapter adapter;
    private UniversalFontTextView tvDeliveryAddress;
    /**
     * Launching Intent, kept for its extras name, email, mobile_number, address and pincode, which
     * feed both the address text and the order request.
     */
    private Intent data;
    /**
     * Cart rows shared by the adapter, placeOrder and calculateTotalAmount; calculateTotalAmount
     * reassigns it, so after an order it holds the refreshed query rather than the one made in
     * onCreate.
     */
    private RealmResults<DataRoot> dataRoots;
    private UniversalFontTextView universalFontTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        data = getIntent();
        dataRoots = Utils.getRealm().where(DataRoot.class).equalTo("isAddedToCart", true).findAll();
        findViews();
        adapter = new ConfirmMobileDetailsAdapter(this, dataRoots, rvListOfCartMobiles);
        rvListOfCartMobiles.setLayoutManager(new LinearLayoutManager(this));
        rvListOfCartMobiles.setAdapter(adapter);
        // Must run after findViews, because it writes to tvTotalAmount, tvEmptyView and the list
        // view.
        calculateTotalAmount(dataRoots);
        // getStringExtra returns null for an absent key, and string concatenation then prints the
        // word "null" in that line of the address.
        String address = "Name: " + data.getStringExtra("name") + "\nEmail: " + data.getStringExtra("email") +
                "\nMobile Number: " + data.getStringExtra("mobile_number") + "\nAddress: " + data.getStringExtra("address") +
                "\nPincode: " + data.getStringExtra("pincode");
        tvDeliveryAddress.setText(address);
    }

    private void findViews() {
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        universalFontTextView = findViewById(R.id.universalFontTextView);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        btnPlaceOrder = findViewById(R.id.btnPlaceOrder);
        btnChangeOrder = findViewById(R.id.btnChangeOrder);
        tvEmptyView = findViewById(R.id.tvEmptyView);
        rvListOfCartMobiles = findViewById(R.id.rvListOfCartMobiles);
        tvDeliveryAddress = findViewById(R.id.tvDeliveryAddress);
        btnPlaceOrder.setOnClickListener(this);
        btnChangeOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference, so only the two buttons registered in findViews react;
        // Change Order just closes this screen and returns to the one that started it.
        if (v == btnPlaceOrder) {
            placeOrder();
        } else if (v == btnChangeOrder) {
            finish();
        }
    }

    private void placeOrder() {
        // The dialog is shown before the request and dismissed in both callbacks, so it stays up
        // for the whole network call.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        // Builds two parallel arrays in which index i of both refers to the same cart row: ids 7
        // and 12 with quantities 1 and 3 give {"7","12"} and {"1","3"}.
        String[] mobileIds = new String[dataRoots.size()];
        for (int i = 0; i < dataRoots.size(); i++) {
            mobileIds[i] = "" + dataRoots.get(i).getId();
        }
        String[] qty = new String[dataRoots.size()];
        for (int i = 0; i < dataRoots.size(); i++) {
            qty[i] = "" + dataRoots.get(i).getQty();
        }
        Call<ResponseBody> call = AppController.getInstance().getApiInterface().postBuyMobile(
                data.getStringExtra("name")
                , data.getStringExtra("email")
                , data.getStringExtra("mobile_number")
                , data.getStringExtra("address")
                , mobileIds, qty, data.getStringExtra("pincode"));
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first, so every response closes the spinner, including one with a null
                // body.
                progressDialog.dismiss();
                if (response.body() != null) {
                    String responseStirng = null;
                    try {
                        // The body is read once; an IOException or malformed JSON lands in the
                        // catch below, which only prints the trace, so the cart stays as it was
                        // and no message is shown.
                        responseStirng = response.body().string();
                        final JSONObject jsonObject = new JSONObject(responseStirng);
                        // A false status, or a missing key that makes getBoolean throw, leaves the
                        // cart untouched without telling the user.
                        if (jsonObject.getBoolean("status")) {
                            // Order placed: empty the cart and refresh the list
                            Utils.getRealm().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    dataRoots = Utils.getRealm().where(DataRoot.class).equalTo("isAddedToCart", true).findAll();
                                    for (final DataRoot dataRoot : dataRoots) {
                                        dataRoot.setAddedToCart(false);
                                    }
                                    // Queried again after every matched row was unflagged, so this
                                    // result normally has no rows, and calculateTotalAmount then
                                    // shows a 0 total and the empty view.
                                    dataRoots = Utils.getRealm().where(DataRoot.class).equalTo("isAddedToCart", true).findAll();
                                    adapter.updateAdapter(dataRoots);
                                    calculateTotalAmount(dataRoots);
                                    showCongratulationsMessage();
                                }
                            });
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure only the spinner is closed; the cart is kept and nothing is
                // shown.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sums our_price times qty over the given rows: "1500.5" with qty 2 plus "999" with qty 1
     * gives 4000.0. Float.parseFloat throws if a price string is not a number. It also stores the
     * rows in the field and shows tvEmptyView instead of the list when there are none.
     */
    public void calculateTotalAmount(RealmResults<DataRoot> dataRoots) {
        float totalPrice = 0;
        for (int i = 0; i < dataRoots.size(); i++) {
            final float price = Float.parseFloat(dataRoots.get(i).getOur_price()) * dataRoots.get(i).getQty();
            totalPrice += price;
        }
        this.dataRoots = dataRoots;
        tvTotalAmount.setText("Rs. " + Utils.formatMoney(totalPrice));
        if (dataRoots.isEmpty()) {
            tvEmptyView.setVisibility(View.VISIBLE);
            rvListOfCartMobiles.setVisibility(View.GONE);
        } else {
            tvEmptyView.setVisibility(View.GONE);
            rvListOfCartMobiles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setCancelable(false) means the dialog can only be left through Okay, and that button
     * finishes the activity, so the confirmed order screen is never returned to.
     */
    private void showCongratulationsMessage() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Thank you!");
        builder.setMessage("Your Order has been placed successfully.");
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });
        // The reply may arrive after the user has left this screen; the dialog needs it open.
        if (!isFinishing()) {
            builder.create().show();
        }
    }
}
