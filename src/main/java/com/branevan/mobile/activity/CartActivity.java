/*
 * Shows the cart: every DataRoot record flagged isAddedToCart, listed with a running total.
 * onResume queries Realm again each time the screen comes back, and calculateTotalAmount both sums
 * prices and switches between the list and an empty-cart message. Place Order opens
 * PlaceOrderActivity only when the cart has items. A place-order result with RESULT_OK posts the
 * buyer's details with the cart's ids and quantities. A true status then clears the cart flags,
 * refreshes the list and shows a thank-you dialog.
 */
package com.branevan.mobile.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.branevan.mobile.AppController;
import com.branevan.mobile.R;
import com.branevan.mobile.adapter.CartMobileDetailsAdapter;
import com.branevan.mobile.model.realm.DataRoot;
import com.branevan.mobile.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartActivity extends AppCompatActivity implements View.OnClickListener {

    Button btnPlaceOrder;
    TextView tvTotalAmount, tvEmptyView;
    RecyclerView rvListOfCartMobiles;

    CartMobileDetailsAdapter adapter;

    /**
     * Holds the latest cart query. onResume, calculateTotalAmount and the order callback replace
     * it, and onClick and onActivityResult read it, so it must be set by onResume before those
     * run.
     */
    RealmResults<DataRoot> dataRoots;

    /**
     * Request code that onActivityResult must see before it sends an order.
     */
    public static final int REQ_CODE_PLACE_ORDER = 0x01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

        findViews();

        btnPlaceOrder.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs again on every resume, so items added or removed on other screens show up. Only the
        // isAddedToCart flag decides what is in the cart.
        dataRoots = Utils.getRealm().where(DataRoot.class).
                equalTo("isAddedToCart", true).findAll();
        // The adapter is built once. Later resumes hand the existing adapter the fresh results
        // instead of creating a new one.
        if (adapter == null) {
            adapter = new CartMobileDetailsAdapter(this, dataRoots, rvListOfCartMobiles, this);
            rvListOfCartMobiles = (RecyclerView) findViewById(R.id.rvListOfCartMobiles);
            rvListOfCartMobiles.setLayoutManager(new LinearLayoutManager(this));
            rvListOfCartMobiles.setAdapter(adapter);
        } else {
            adapter.updateAdapter(dataRoots);
        }
        calculateTotalAmount(dataRoots);
    }

    private void findViews() {
        tvTotalAmount = (TextView) findViewById(R.id.tvTotalAmount);
        btnPlaceOrder = (Button) findViewById(R.id.btnPlaceOrder);
        tvEmptyView = (TextView) findViewById(R.id.tvEmptyView);
    }

    /**
     * Sums our_price times qty over all rows. For example, rows priced 999.50 with qty 2 and 100
     * with qty 1 give 2099.0, shown as "Rs. " followed by Utils.formatMoney of that number.
     */
    public void calculateTotalAmount(RealmResults<DataRoot> dataRoots) {
        float totalPrice = 0f;
        for (int i = 0; i < dataRoots.size(); i++) {
            // our_price is stored as text. A value Float.parseFloat cannot read throws
            // NumberFormatException and stops the whole calculation.
            float price = Float.parseFloat(dataRoots.get(i).getOur_price()) * dataRoots.get(i).getQty();
            totalPrice = totalPrice + price;
        }
        // Keeps the results just counted, so onClick checks the same cart that the total
        // describes.
        this.dataRoots = dataRoots;
        tvTotalAmount.setText("Rs. " + Utils.formatMoney(totalPrice));
        // An empty cart still shows a total of zero, with the list hidden behind the empty
        // message.
        if (dataRoots.isEmpty()) {
            tvEmptyView.setVisibility(View.VISIBLE);
            rvListOfCartMobiles.setVisibility(View.GONE);
        } else {
            tvEmptyView.setVisibility(View.GONE);
            rvListOfCartMobiles.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        if (view == btnPlaceOrder) {
            // Stops ordering from an empty cart with a toast instead of opening the order form.
            if (dataRoots.isEmpty()) {
                Toast.makeText(this, "Please add item to the cart.", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, PlaceOrderActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Shown only after the server confirms the order.
     */
    private void showCongratulationsMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Thank you!");
        builder.setMessage("Your Order has been placed successfully.");
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Closes the cart screen as well as the dialog, so the user leaves the now-empty
                // cart.
                CartActivity.this.finish();
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the result and the request code must match. The returned data carries the name,
        // email, mobile_number, address and pincode extras.
        if (resultCode == RESULT_OK && requestCode == REQ_CODE_PLACE_ORDER) {
            // Declared final so the callback can dismiss it on both response and failure.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();

            // mobileIds and qty are parallel arrays: index i in each describes the same cart row.
            // Rows with ids 5 and 9 and quantities 1 and 3 give ["5","9"] and ["1","3"].
            String[] mobileIds = new String[dataRoots.size()];
            for (int i = 0; i < dataRoots.size(); i++) {
                mobileIds[i] = dataRoots.get(i).getId() + "";
            }
            String[] qty = new String[dataRoots.size()];
            for (int i = 0; i < dataRoots.size(); i++) {
                qty[i] = dataRoots.get(i).getQty() + "";
            }
            Call<ResponseBody> call = AppController.getInstance().getApiInterface().postBuyMobile(
                    data.getStringExtra("name"),
                    data.getStringExtra("email"),
                    data.getStringExtra("mobile_number"),
                    data.getStringExtra("address"),
                    mobileIds,
                    qty,
                    data.getStringExtra("pincode")
            );
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    // A null body closes only the progress dialog and leaves the cart untouched.
                    if (response.body() != null) {
                        try {
                            // The body can be read only once. A reply without a boolean status
                            // field throws JSONException, which is only logged.
                            String responseStirng = response.body().string();
                            JSONObject jsonObject = new JSONObject(responseStirng);
                            boolean isStatusTrue = jsonObject.getBoolean("status");
                            // A false status leaves the cart as it is and shows nothing to the
                            // user.
                            if (isStatusTrue){
                                // Order accepted: empty the cart and refresh the view
                                Utils.getRealm().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Cart rows are fetched again inside the write
                                        // transaction, because their flags may only be changed
                                        // while it is open.
                                        dataRoots = Utils.getRealm().where(DataRoot.class).
                                                equalTo("isAddedToCart", true).findAll();
                                        for (DataRoot dataRoot : dataRoots){
                                            dataRoot.setAddedToCart(false);
                                        }
                                        // Querying after clearing the flags gives an empty result,
                                        // so the adapter and total then show an empty cart with a
                                        // total of zero.
                                        dataRoots = Utils.getRealm().where(DataRoot.class).
                                                equalTo("isAddedToCart", true).findAll();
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
                    // On a network failure the dialog closes and the cart stays unchanged, with no
                    // message to the user.
                    progressDialog.dismiss();
                }
            });
        }
    }
}
