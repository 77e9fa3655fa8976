/*
 * Collects delivery details for an order and passes them on to ConfirmOrderActivity. onCreate
 * binds the fields. When shared preferences already hold an email, it fills in name, email and
 * mobile number and locks the email field. Tapping Next runs the checks in field order; only when
 * all pass are the five field values sent as string extras and this screen closed.
 */
package com.branevan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.raizlabs.universalfontcomponents.widget.UniversalFontButton;
import com.raizlabs.universalfontcomponents.widget.UniversalFontEditText;
import com.branevan.R;
import com.branevan.mobile.util.Utils;

public class PlaceOrderActivity extends AppCompatActivity implements View.OnClickListener {
    private UniversalFontEditText edtName, edtEmail, edtMobileNumber, edtAddress, edtPincode;
    private UniversalFontButton btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);


        findViews();

        // The "email" key alone decides whether to prefill; a missing "name" or "mobile_number"
        // key falls back to "" and leaves that field empty.
        if (Utils.getSharedPreference(this).contains("email")) {
            edtEmail.setText(Utils.getSharedPreference(this).getString("email", ""));
            edtName.setText(Utils.getSharedPreference(this).getString("name", ""));
            edtMobileNumber.setText(Utils.getSharedPreference(this).getString("mobile_number", ""));
            edtEmail.setText(Utils.getSharedPreference(this).getString("email", ""));

            // With touch focus turned off, the user cannot edit the prefilled email, so the stored
            // address is the one that gets checked and sent.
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
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnNext) {
            // Each branch body is an empty statement, so the chain stops at the first helper whose
            // result marks its field as failing; the else block runs only when every field has
            // passed.
            if (Utils.isEmptyEditText(edtName, "Please enter name")) ;
            else if (!Utils.isValidEmail(edtEmail.getText().toString(), edtEmail)) ;
            else if (!Utils.isValidMobile(edtMobileNumber, edtMobileNumber.getText().toString())) ;
            else if (Utils.isEmptyEditText(edtAddress, "Please enter address")) ;
            else if (Utils.isEmptyEditText(edtPincode, "Please enter pincode.")) ;
            else {
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                intent.putExtra("name", edtName.getText().toString());
                intent.putExtra("email", edtEmail.getText().toString());
                intent.putExtra("address", edtAddress.getText().toString());
                intent.putExtra("mobile_number", edtMobileNumber.getText().toString());
                intent.putExtra("pincode", edtPincode.getText().toString());
                startActivity(intent);
                // finish removes this screen from the back stack, so going back from
                // ConfirmOrderActivity does not return here.
                finish();

            }

        }
    }
}
