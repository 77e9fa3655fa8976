/*
 * Shows the items flagged as added to the cart in the local Realm database, totals price times
 * quantity, and lets the user move on to order placement. Each onResume re-queries the cart and
 * passes the result to the adapter and to calculateTotalAmount, which also stores it in dataRoots
 * for later steps. When an OK result for REQ_CODE_PLACE_ORDER comes back with the buyer's details,
 * the cart is posted to the API. A true status clears every cart flag in a Realm transaction,
 * empties the screen and shows a confirmation dialog.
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
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.branevan.mobile.AppController;
import com.branevan.R;
import com.branevan.adapter.CartMobileDetailsAdapter;
import com.branevan.model.realm.DataRoot;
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
    /**
     * Request code that onActivityResult checks before it posts an order.
     */
    public static final int REQ_CODE_PLACE_ORDER = 1;
    TextView tvEmptyView, tvTotalAmount;
    RecyclerView rvListOfCartMobiles;
    Button btnPlaceOrder;
    CartMobileDetailsAdapter adapter;
    /**
     * Current cart query result. onClick and onActivityResult read it, so it is only valid after
     * onResume has run at least once.
     */
    RealmResults<DataRoot> dataRoots;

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
        // Re-queried on every resume so the cart reflects changes made while the activity was in
        // the background.
        dataRoots = Utils.getRealm().where(DataRoot.class).equalTo("isAddedToCart", true).findAll();
        // The adapter is built once, and later resumes only hand the fresh results to it.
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
     * Public, so callers outside this class can refresh the total with new results. Storing them
     * keeps onClick and order posting working from the same list.
     */
    public void calculateTotalAmount(RealmResults<DataRoot> dataRoots) {
        float totalPrice = 0;
        for (int i = 0; i < dataRoots.size(); i++) {
            // our_price is a string parsed per item: "1500.5" with qty 2 gives 3001.0, plus "200"
            // with qty 1 gives a total of 3201.0. A non-numeric price throws
            // NumberFormatException.
            float price = Float.parseFloat(dataRoots.get(i).getOur_price()) * dataRoots.get(i).getQty();
            totalPrice = totalPrice + price;
        }
        this.dataRoots = dataRoots;
        tvTotalAmount.setText("Rs. " + Utils.formatMoney(totalPrice));
        // An empty result swaps the list for the empty-state text, and the total then shows the
        // formatted value of zero.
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
            // An empty cart blocks navigation and only shows a toast.
            if (dataRoots.isEmpty()) {
                Toast.makeText(this, "Please add item to the cart.", Toast.LENGTH_SHORT).show();
            }else {
                Intent intent = new Intent(CartActivity.this, PlaceOrderActivity.class);
                startActivity(intent);
            }

        }
    }

    private void showCongratulationsMessage() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Thank you!");
        dialogBuilder.setMessage("Your Order has been placed successfully.");
        dialogBuilder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Closes the cart once the user acknowledges the placed order.
                finish();
                dialogInterface.dismiss();
            }
        });
        dialogBuilder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, so nothing is posted.
        if (resultCode == RESULT_OK && requestCode == REQ_CODE_PLACE_ORDER) {

            final ProgressDialog progressDialog = new ProgressDialog(CartActivity.this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();

            // Builds two parallel arrays in which index i pairs an id with its quantity. For
            // example, ids 7 and 12 with quantities 2 and 1 give ["7","12"] and ["2","1"].
            String[] mobileIds = new String[dataRoots.size()];
            for (int i = 0; i < dataRoots.size(); i++) {
                mobileIds[i] = dataRoots.get(i).getId() + "";
            }

            String[] qty = new String[dataRoots.size()];
            for (int i = 0; i < dataRoots.size(); i++) {
                qty[i] = dataRoots.get(i).getQty() + "";
            }

            // Buyer details come from the result Intent's extras, and a missing extra is passed as
            // null.
            Call<ResponseBody> call = AppController.getInstance().getApiInterface().postBuyMobile(data.getStringExtra("name"),
                    data.getStringExtra("email"),
                    data.getStringExtra("mobile_number"),
                    data.getStringExtra("address"),
                    mobileIds,
                    qty,
                    data.getStringExtra("pincode"));

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    // A null body, as for a non-2xx status, only dismisses the progress dialog and
                    // leaves the cart as it was.
                    if (response.body() != null) {
                        String responseStirng;
                        try {
                            // string() reads the whole body and can throw IOException, which is
                            // caught below together with JSON errors.
                            responseStirng = response.body().string();
                            JSONObject jsonObject = new JSONObject(responseStirng);
                            // getBoolean throws JSONException when "status" is missing or not a
                            // boolean. A false status leaves the cart unchanged.
                            boolean status = jsonObject.getBoolean("status");
                            if (status) {
                                // Changing managed Realm objects needs a write transaction, and
                                // executeTransaction runs it synchronously on the calling thread.
                                Utils.getRealm().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        dataRoots = Utils.getRealm().where(DataRoot.class).equalTo("isAddedToCart", true).findAll();
                                        for (DataRoot dataRoot : dataRoots) {
                                            dataRoot.setAddedToCart(false);
                                        }
                                        // The re-query now finds no flagged items, so the adapter
                                        // and the total are driven to their empty state before the
                                        // dialog appears.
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
                    // A failed request only dismisses the dialog and keeps the cart intact, so the
                    // order can be sent again.
                    progressDialog.dismiss();
                }
            });
        }
    }
}
