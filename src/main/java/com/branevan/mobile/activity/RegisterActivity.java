/*
 * Handles sign-up. It can prefill name and email from intent extras and lets the user pick an
 * optional avatar image, which is kept in a field until submission. On Save it checks the fields
 * and requests storage permissions, then posts a multipart sign-up request. If the JSON reply has
 * a true "status", it stores the token and profile values in shared preferences, marks the user
 * logged in and opens MainActivity. Otherwise it shows the server's message. Back always leads to
 * LoginActivity.
 */
package com.branevan.mobile.activity;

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
import com.branevan.mobile.R;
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
    private UniversalFontEditText edtFullName;
    private UniversalFontEditText edtEmail;
    private UniversalFontEditText edtMobileNumber;
    private UniversalFontEditText edtPassword;
    private UniversalFontEditText edtConfirmPassword;
    private UniversalFontButton btnSave;
    private String email;
    /**
     * Holds the last pick that completed without an error. While it is null, createProfile sends
     * no avatar part.
     */
    private PickResult pickResult;
    private String picOfCar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        findViews();

        // Only the "name" extra is tested. The email extra is copied together with it, without a
        // check of its own.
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
        // Both the avatar image and the Save button report to this activity's onClick.
        ivProfilePic.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two checks are separate ifs, but a click comes from only one view, so at most one
        // branch runs.
        if (v == ivProfilePic) {
            selectImage();
        }
        if (v == btnSave) {
            // Emptiness is checked for email, mobile, password and confirmation in that order, and
            // the first empty one stops the save. The full name is not checked here.
            if (Utils.isEmptyEditText(edtEmail, "Please enter email address")) {
                return;
            }

            if (Utils.isEmptyEditText(edtMobileNumber, "Please enter mobile number")) {
                return;
            }

            if (Utils.isEmptyEditText(edtPassword, "Please enter password")) {
                return;
            }

            if (Utils.isEmptyEditText(edtConfirmPassword, "Please enter password")) {
                return;
            }

            // The comparison is exact and case-sensitive. On a mismatch, only an error is set on
            // the confirmation field and no request is made.
            if (edtPassword.getText().toString().equals(edtConfirmPassword.getText().toString())) {

                // Dexter asks for both storage permissions at once, and createProfile runs only
                // when every one of them is granted. After an earlier denial the rationale callback
                // lets Dexter ask again; a denial leads to nothing further.
                Dexter.withActivity(this)
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            // createProfile may read the picked image file from external storage,
                            // which is why it waits for these permissions.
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
        // The dialog is dismissed in both network callbacks, whichever way the call ends.
        final ProgressDialog progressBar = new ProgressDialog(this);
        progressBar.setMessage(getString(R.string.please_wait));
        progressBar.show();
        File file = null;
        // The avatar file is built from the picked image's path. Without a pick, file stays null.
        if (pickResult != null) {
            file = new File(pickResult.getPath());
        }

        MultipartBody.Part body = null;
        if (file != null) {
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            body = MultipartBody.Part.createFormData("avatar", file.getName(), reqFile);
        }


        // Each text field is wrapped as its own text/plain part, read from the views at the moment
        // the request is built.
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), edtEmail.getText().toString());
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), edtFullName.getText().toString());
        RequestBody mobile_no = RequestBody.create(MediaType.parse("text/plain"), edtMobileNumber.getText().toString());
        RequestBody password = RequestBody.create(MediaType.parse("text/plain"), edtPassword.getText().toString());

        // The arguments go to postSignUp in the order avatar, name, email, password, mobile, so
        // they must line up with that method's parameter order.
        Call<ResponseBody> call = AppController.getInstance().getApiInterface().postSignUp(body, name, email, password, mobile_no);
        // enqueue runs the request in the background. Retrofit on Android delivers these callbacks
        // on the main thread, so views and dialogs can be touched directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBar.dismiss();
                try {
                    // The raw body, or the error body of a refusal with an error status, is read
                    // once and parsed as JSON. An IO or JSON error is only printed, and no message
                    // reaches the user.
                    JSONObject data = new JSONObject((response.isSuccessful() ? response.body() : response.errorBody()).string());
                    // The boolean "status" decides success. On success the reply must also carry a
                    // top-level "token" and a "user" object with an "avatar" string, or a
                    // JSONException ends the handler.
                    if (data.getBoolean("status")) {
                        JSONObject jsonObject = data.getJSONObject("user");
                        // Each value is written with its own edit and apply. apply updates the
                        // in-memory preferences at once and writes to disk in the background.
                        Utils.getSharedPreference(RegisterActivity.this).edit().putString("token", data.getString("token")).apply();
                        Utils.getSharedPreference(RegisterActivity.this).edit().putString("name", edtFullName.getText().toString()).apply();
                        Utils.getSharedPreference(RegisterActivity.this).edit().putString("mobile_number", edtMobileNumber.getText().toString()).apply();
                        Utils.getSharedPreference(RegisterActivity.this).edit().putString("email", edtEmail.getText().toString()).apply();
                        Utils.getSharedPreference(RegisterActivity.this).edit().putString("avatar", jsonObject.getString("avatar")).apply();
                        // The logged-in flag is set after the token and profile values, just
                        // before MainActivity is opened.
                        Utils.getSharedPreference(RegisterActivity.this).edit().putBoolean("is_user_logged_in", true).apply();
                        // Finishing here keeps Back from MainActivity from returning to the
                        // sign-up form.
                        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                        finish();
                    } else {
                        // When the server refuses, its "message" text is shown and the form stays
                        // open for another try.
                        Toast.makeText(RegisterActivity.this, data.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the dialog closes and the error is only printed. No toast
                // tells the user.
                progressBar.dismiss();
                t.printStackTrace();
            }
        });

    }

    private void selectImage() {
        // The chosen image comes back through onPickResult, because this activity implements
        // IPickResult.
        PickImageDialog.build(new PickSetup()).show(this);
    }

    @Override
    public void onPickResult(PickResult pickResult) {
        // Only a pick without an error replaces the stored result, so a failed pick keeps any
        // earlier choice.
        if (pickResult.getError() == null) {
            this.pickResult = pickResult;
            // Glide shows logo_big while loading and on failure. It fits the image to center, then
            // CircleTransform turns it into a circle inside ivProfilePic.
            Glide.with(this).load(pickResult.getUri()).placeholder(R.drawable.logo_big)
                    .error(R.drawable.logo_big).fitCenter()
                    .transform(new CircleTransform(this))
                    .into(ivProfilePic);
        } else {
            //Handle possible errors
            pickResult.getError().printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens LoginActivity and closes this screen instead of simply popping it.
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }
}
