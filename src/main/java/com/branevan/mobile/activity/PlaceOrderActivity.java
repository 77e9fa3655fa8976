/*
 * Collects delivery details for an order and passes them on to ConfirmOrderActivity. When shared
 * preferences hold a saved email, it fills in the stored name, email and mobile number first.
 * Pressing Next checks each field in turn, sends the values as string extras, and closes this
 * screen.
 */
package com.branevan.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.raizlabs.universalfontcomponents.widget.UniversalFontButton;
import com.raizlabs.universalfontcomponents.widget.UniversalFontEditText;
import com.branevan.mobile.R;
import com.branevan.mobile.util.Utils;

public class PlaceOrderActivity extends AppCompatActivity implements View.OnClickListener {

    private UniversalFontEditText edtName;
    private UniversalFontEditText edtEmail;
    private UniversalFontEditText edtMobileNumber;
    private UniversalFontEditText edtAddress;
    private UniversalFontButton btnNext;
    private UniversalFontEditText edtPincode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        findViews();

        // The stored "email" key is the only thing checked before any profile values are read, and
        // each read falls back to an empty string. Address and pincode are never prefilled and
        // must always be typed.
        if (Utils.getSharedPreference(PlaceOrderActivity.this).contains("email")) {
            edtEmail.setText(Utils.getSharedPreference(PlaceOrderActivity.this).getString("email", ""));
            edtName.setText(Utils.getSharedPreference(PlaceOrderActivity.this).getString("name", ""));
            edtMobileNumber.setText(Utils.getSharedPreference(PlaceOrderActivity.this).getString("mobile_number", ""));
            edtEmail.setText(Utils.getSharedPreference(PlaceOrderActivity.this).getString("email", ""));
            // With touch focus turned off, the stored email cannot be edited by tapping it. It
            // stays visible and is still sent on to the next screen.
            edtEmail.setFocusableInTouchMode(false);
        }

    }

    private void findViews() {
        edtName = (UniversalFontEditText) findViewById(R.id.edtName);
        edtEmail = (UniversalFontEditText) findViewById(R.id.edtEmail);
        edtMobileNumber = (UniversalFontEditText) findViewById(R.id.edtMobileNumber);
        edtAddress = (UniversalFontEditText) findViewById(R.id.edtAddress);
        btnNext = (UniversalFontButton) findViewById(R.id.btnNext);
        edtPincode = (UniversalFontEditText) findViewById(R.id.edtPincode);
        // The activity itself handles clicks, and onClick ignores every view except btnNext.
        btnNext.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == btnNext) {
            // The checks run in a fixed order (name, email, mobile, address, pincode) and stop at
            // the first failure. Nothing is sent until all five pass.
            if (Utils.isEmptyEditText(edtName, "Please enter name")) {
                return;
            }
            if (!Utils.isValidEmail(edtEmail.getText().toString(), edtEmail)) {
                return;
            }
            if (!Utils.isValidMobile(edtMobileNumber, edtMobileNumber.getText().toString())) {
                return;
            }
            if (Utils.isEmptyEditText(edtAddress, "Please enter address")) {
                return;
            }
            if(Utils.isEmptyEditText(edtPincode,"Please enter pincode.")){
                return;
            }
            // The extras keys "name", "email", "address", "mobile_number" and "pincode" are the
            // values the confirmation screen receives, all as plain strings.
            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            intent.putExtra("name", edtName.getText().toString());
            intent.putExtra("email", edtEmail.getText().toString());
            intent.putExtra("address", edtAddress.getText().toString());
            intent.putExtra("mobile_number", edtMobileNumber.getText().toString());
            intent.putExtra("pincode",edtPincode.getText().toString());
            startActivity(intent);
            // Finishing here removes this screen from the back stack, so pressing Back on the
            // confirmation screen does not return to this form.
            finish();
        }
    }
}
