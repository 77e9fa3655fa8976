/*
 * Signs up a new user with a multipart request and stores the returned session. Tapping the
 * profile picture opens PickImageDialog, whose result arrives in onPickResult and is kept in
 * pickResult. Save checks the fields and requires matching passwords, then asks for storage
 * permissions through Dexter, and only then calls createProfile. createProfile builds the form
 * parts, adding the picked image when there is one, and enqueues postSignUp. A true "status" in
 * the reply writes the token and user fields to shared preferences and moves to MainActivity;
 * otherwise the server message is shown. Back always leads to LoginActivity.
 */
package com.branevan.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.raizlabs.universalfontcomponents.widget.UniversalFontButton;
import com.raizlabs.universalfontcomponents.widget.UniversalFontEditText;
import com.branevan.mobile.AppController;
import com.branevan.R;
import com.branevan.mobile.activity.LoginActivity;
import com.branevan.mobile.activity.MainActivity;
import com.branevan.mobile.util.CircleTransform;
import com.branevan.mobile.util.Utils;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener, IPickResult {
    private ImageView ivProfilePic;
    private String picOfCar, email;
    private UniversalFontButton btnSave;
    /**
     * Holds the last successful image pick; it stays null until onPickResult accepts one, and
     * createProfile reads it to decide whether to attach an avatar.
     */
    private PickResult pickResult;
    private UniversalFontEditText edtFullName, edtEmail, edtMobileNumber, edtPassword, edtConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        findViews();

        // A caller can prefill name and email through extras; only the "name" extra is tested, so
        // an intent carrying just "email" leaves both fields untouched.
        if (getIntent().hasExtra("name")) {
            edtFullName.setText(getIntent().getStringExtra("name"));
            edtEmail.setText(getIntent().getStringExtra("email"));

        }

    }

    private void findViews() {
        ivProfilePic = (ImageView) findViewById(R.id.ivProfilePic);
        edtFullName = (UniversalFontEditText) findViewById(R.id.edtFullName);
        edtEmail = (UniversalFontEditText) findViewById(R.id.edtEmail);
        edtMobileNumber = (UniversalFontEditText) findViewById(R.id.edtMobileNumber);
        edtPassword = (UniversalFontEditText) findViewById(R.id.edtPassword);
        edtConfirmPassword = (UniversalFontEditText) findViewById(R.id.edtConfirmPassword);
        btnSave = (UniversalFontButton) findViewById(R.id.btnSave);
        ivProfilePic.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == ivProfilePic) {
            selectImage();
        }
        if (v == btnSave) {
            // Empty branch bodies make the chain stop at the first failing check; the full name is
            // not among these checks.
            if (Utils.isEmptyEditText(edtEmail, "Please enter email address")) ;
            else if (Utils.isEmptyEditText(edtMobileNumber, "Please enter mobile number")) ;
            else if (Utils.isEmptyEditText(edtPassword, "Please enter password")) ;
            else if (Utils.isEmptyEditText(edtConfirmPassword, "Please enter password")) ;
            else if (edtPassword.getText().toString().equals(edtConfirmPassword.getText().toString())) {
                Dexter.withActivity(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // createProfile runs only if both storage permissions are granted; when
                        // any is denied, nothing further happens. After an earlier denial the
                        // rationale callback below lets Dexter ask again.
                        if (report.areAllPermissionsGranted()) {
                            createProfile();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();


            } else {
                edtConfirmPassword.setError("Password doesn't match.");
            }
        }
    }

    private void createProfile() {
        final ProgressDialog progressBar = new ProgressDialog(this);
        progressBar.setMessage(getString(R.string.please_wait));
        progressBar.show();
        // With no picked image, file and body stay null, and body is passed to postSignUp as null.
        File file = null;
        if (pickResult != null) {
            file = new File(pickResult.getPath());
        }

        MultipartBody.Part body = null;
        if (file != null) {
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            body = MultipartBody.Part.createFormData("avatar", file.getName(), reqFile);
        }

        // Each text field is wrapped as its own text/plain part; postSignUp takes them as name,
        // email, password, mobile number, which is not the order they are built in here.
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), edtEmail.getText().toString());
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), edtFullName.getText().toString());
        RequestBody mobile_no = RequestBody.create(MediaType.parse("text/plain"), edtMobileNumber.getText().toString());
        RequestBody password = RequestBody.create(MediaType.parse("text/plain"), edtPassword.getText().toString());
        Call<ResponseBody> call = AppController.getInstance().getApiInterface().postSignUp(body, name, email, password, mobile_no);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBar.dismiss();
                try {
                    // The raw body, or the error body of a refusal with an error status, is read as
                    // a string and parsed by hand; its boolean "status" chooses between storing
                    // the session and showing "message".
                    JSONObject data = new JSONObject((response.isSuccessful() ? response.body() : response.errorBody()).string());
                    if (data.getBoolean("status")) {
                        JSONObject jsonObject = data.getJSONObject("user");

                        // Each value is written with its own edit and apply. The full name goes
                        // under the key "name", the avatar comes from the returned "user" object,
                        // and is_user_logged_in marks the session as active.
                        Utils.getSharedPreference(RegisterActivity.this).edit().putString("token", data.getString("token")).apply();
                        Utils.getSharedPreference(RegisterActivity.this).edit().putString("name", edtFullName.getText().toString()).apply();
                        Utils.getSharedPreference(RegisterActivity.this).edit().putString("mobile_number", edtMobileNumber.getText().toString()).apply();
                        Utils.getSharedPreference(RegisterActivity.this).edit().putString("email", edtEmail.getText().toString()).apply();
                        Utils.getSharedPreference(RegisterActivity.this).edit().putString("avatar", jsonObject.getString("avatar")).apply();
                        Utils.getSharedPreference(RegisterActivity.this).edit().putBoolean("is_user_logged_in", true).apply();

                        // finish keeps back navigation from returning to the sign-up form after
                        // registration succeeds.
                        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                        finish();
                    } else {
                        Toast.makeText(RegisterActivity.this, data.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (IOException | JSONException e) {
                    // Read or parse failures are only logged; the user stays on this screen and
                    // gets no message.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.dismiss();
                // A network failure is only logged, after the dialog is dismissed.
                t.printStackTrace();

            }
        });

    }

    private void selectImage() {
        PickImageDialog.build(new PickSetup()).show(this);

    }


    @Override
    public void onPickResult(PickResult pickResult) {
        // A pick that carries an error is logged and ignored, so an earlier successful pick stays
        // in place.
        if (pickResult.getError() == null) {

            this.pickResult = pickResult;
            // Glide shows the picked URI as a circle through CircleTransform, with logo_big shown
            // while loading and when loading fails.
            Glide.with(this)
                    .load(pickResult.getUri())
                    .placeholder(R.drawable.logo_big)
                    .error(R.drawable.logo_big)
                    .fitCenter().transform(new CircleTransform(this))
                    .into(ivProfilePic);

        } else {
            pickResult.getError().printStackTrace();

        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens LoginActivity and closes this screen instead of popping the back
        // stack.
        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
        finish();
    }
}
