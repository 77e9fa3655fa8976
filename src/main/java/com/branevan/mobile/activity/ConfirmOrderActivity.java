/*
 * Shows the phones currently in the cart, with their total price and the delivery details passed
 * in the launching Intent, and submits them as one order. onCreate reads all DataRoot rows flagged
 * isAddedToCart from Realm, binds them to the list, totals them and formats the address text.
 * placeOrder builds index-aligned id and quantity arrays from the dataRoots field and posts them
 * together with the contact extras. When the JSON reply's status is true, every cart flag is
 * cleared in one Realm transaction, the list and total are refreshed through calculateTotalAmount,
 * and a dialog that closes the screen is shown.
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
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.raizlabs.universalfontcomponents.widget.UniversalFontButton;
import com.raizlabs.universalfontcomponents.widget.UniversalFontTextView;
import com.branevan.mobile.AppController;
import com.branevan.mobile.R;
import com.branevan.mobile.adapter.ConfirmMobileDetailsAdapter;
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

public class ConfirmOrderActivity extends AppCompatActivity implements View.OnClickListener {


    private Toolbar toolbar;
    private ProgressBar progressBar;
    private UniversalFontTextView universalFontTextView, tvTotalAmount;
    private UniversalFontButton btnPlaceOrder,btnChangeOrder;
    /**
     * Launching Intent; its extras name, email, mobile_number, address and pincode are read twice,
     * once for the address text and again for the order request.
     */
    private Intent data;
    /**
     * Current cart rows, which placeOrder turns into its request arrays; calculateTotalAmount and
     * a successful order both replace it.
     */
    private RealmResults<DataRoot> dataRoots;
    private ConfirmMobileDetailsAdapter adapter;
    private UniversalFontTextView tvEmptyView;
    private RecyclerView rvListOfCartMobiles;
    private UniversalFontTextView tvDeliveryAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        data = getIntent();
        // Live query of every row marked as in the cart; the adapter, the total and placeOrder all
        // work from this result.
        dataRoots = Utils.getRealm().where(DataRoot.class).equalTo("isAddedToCart", true).findAll();
        // Must run before the adapter is created, because rvListOfCartMobiles is only assigned
        // inside findViews.
        findViews();
        adapter = new ConfirmMobileDetailsAdapter(ConfirmOrderActivity.this, dataRoots,rvListOfCartMobiles);
        rvListOfCartMobiles.setLayoutManager(new LinearLayoutManager(this));
        rvListOfCartMobiles.setAdapter(adapter);
        calculateTotalAmount(dataRoots);
        // A missing extra is concatenated as the text null, since Java string concatenation turns
        // a null reference into that word.
        String address = "Name: "+data.getStringExtra("name")+
                "\nEmail: "+data.getStringExtra("email")+
                "\nMobile Number: "+data.getStringExtra("mobile_number")+
                "\nAddress: "+data.getStringExtra("address")+
                "\nPincode: "+data.getStringExtra("pincode");
        tvDeliveryAddress.setText(address);
    }

    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        universalFontTextView = (UniversalFontTextView) findViewById(R.id.universalFontTextView);
        tvTotalAmount = (UniversalFontTextView) findViewById(R.id.tvTotalAmount);
        btnPlaceOrder = (UniversalFontButton) findViewById(R.id.btnPlaceOrder);
        btnChangeOrder = (UniversalFontButton) findViewById(R.id.btnChangeOrder);
        tvEmptyView = (UniversalFontTextView) findViewById(R.id.tvEmptyView);
        rvListOfCartMobiles = (RecyclerView) findViewById(R.id.rvListOfCartMobiles);
        tvDeliveryAddress = (UniversalFontTextView) findViewById(R.id.tvDeliveryAddress);

        btnPlaceOrder.setOnClickListener(this);
        btnChangeOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by reference; the change-order button only closes this screen and
        // leaves the cart untouched.
        if(v == btnPlaceOrder)
            placeOrder();
        else if(v == btnChangeOrder)
            finish();
    }

    private void placeOrder() {
        // The dialog is dismissed in both onResponse and onFailure, so every outcome of the call
        // removes it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        // mobileIds[i] and qty[i] describe the same cart row, so rows with ids 12 and 7 and
        // quantities 1 and 3 give {"12","7"} and {"1","3"}.
        String[] mobileIds = new String[dataRoots.size()];

        for(int i=0;i<dataRoots.size();i++) {
            mobileIds[i] = ""+dataRoots.get(i).getId();
        }
        String[] qty = new String[dataRoots.size()];
        for(int i=0;i<dataRoots.size();i++){
            qty[i] = ""+dataRoots.get(i).getQty();
        }
        Call<ResponseBody> call = AppController.getInstance().getApiInterface().postBuyMobile(
                data.getStringExtra("name"),
                data.getStringExtra("email"),
                data.getStringExtra("mobile_number"),
                data.getStringExtra("address"),mobileIds,qty,data.getStringExtra("pincode"));
        // Runs asynchronously, and Retrofit on Android delivers these callbacks on the main
        // thread, so views can be updated inside them.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // Retrofit leaves body null for non-2xx responses, and then nothing beyond closing
                // the dialog happens.
                if(response.body()!= null){
                    try {
                        String responseStirng = response.body().string();
                        // getBoolean throws JSONException when status is missing or not a boolean;
                        // that is only logged below. A false status leaves the cart as it was,
                        // with no message shown.
                        if(new JSONObject(responseStirng).getBoolean("status")) {
                            Utils.getRealm().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Re-queried inside the write so the flags are changed on
                                    // results read within the transaction.
                                    dataRoots = Utils.getRealm().where(DataRoot.class).equalTo("isAddedToCart", true).findAll();
                                    for(DataRoot root:dataRoots){
                                        root.setAddedToCart(false);
                                    }
                                    // After the flags are cleared this query is empty, so
                                    // calculateTotalAmount shows a zero total and the empty view.
                                    dataRoots = Utils.getRealm().where(DataRoot.class).equalTo("isAddedToCart", true).findAll();
                                    adapter.updateAdapter(dataRoots);
                                    calculateTotalAmount(dataRoots);
                                    showCongratulationsMessage();
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Sums our_price times qty for each row: prices "999.5" at qty 2 and "100" at qty 1 give 1999
     * + 100 = 2099. A non-numeric price makes Float.parseFloat throw NumberFormatException.
     */
    public void calculateTotalAmount(RealmResults<DataRoot> dataRoots) {
        float totalPrice = 0;
        for(int i=0;i<dataRoots.size();i++){
            float price = Float.parseFloat(dataRoots.get(i).getOur_price())*dataRoots.get(i).getQty();
            totalPrice+=price;
        }
        // Stores the list that was passed in, so placeOrder always sends exactly the rows that
        // were last totalled.
        this.dataRoots = dataRoots;
        tvTotalAmount.setText("Rs. "+ Utils.formatMoney(totalPrice));
        // Exactly one of the empty message and the list is visible at a time.
        if(dataRoots.isEmpty())

        {
            tvEmptyView.setVisibility(View.VISIBLE);
            rvListOfCartMobiles.setVisibility(View.GONE);
        }
        else

        {
            tvEmptyView.setVisibility(View.GONE);
            rvListOfCartMobiles.setVisibility(View.VISIBLE);
        }
    }

    private void showCongratulationsMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cannot be dismissed by back or an outside tap, so only Okay closes it, and that also
        // finishes the activity.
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

        AlertDialog dialog = builder.create();
        // The reply may arrive after the user has left this screen; the dialog needs it open.
        if (!isFinishing()) {
            dialog.show();
        }
    }
}
