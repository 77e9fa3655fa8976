/*
 * Handles log-in. Log in checks the email and password, then posts them to authenticate. If the
 * JSON reply has a true "status", it stores the token and profile values in shared preferences,
 * as RegisterActivity does, marks the user logged in and opens MainActivity. Otherwise it shows the
 * server's message. Forgot password sends the typed email to resetPassword and shows the server's
 * message. The register link opens RegisterActivity.
 */
package com.branevan.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.raizlabs.universalfontcomponents.widget.UniversalFontButton;
import com.raizlabs.universalfontcomponents.widget.UniversalFontEditText;
import com.raizlabs.universalfontcomponents.widget.UniversalFontTextView;
import com.branevan.mobile.AppController;
import com.branevan.mobile.R;
import com.branevan.mobile.util.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the login form. All server replies reach these callbacks on the main thread because
 * AppController sets a main-thread callback executor, so the callbacks can show toasts and start
 * activities directly.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These five views are bound once in findViews. onClick tells them apart by comparing object
     * identity, not by view id.
     */
    private UniversalFontEditText edtEmail;
    private UniversalFontEditText edtPassword;
    private UniversalFontButton btnLogin;
    private UniversalFontTextView tvForgotPassword;
    private UniversalFontTextView tvRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // This must run after setContentView, because findViewById only searches the layout that
        // has already been inflated.
        findViews();
    }

    private void findViews() {
        edtEmail = (UniversalFontEditText) findViewById(R.id.edtEmail);
        edtPassword = (UniversalFontEditText) findViewById(R.id.edtPassword);
        btnLogin = (UniversalFontButton) findViewById(R.id.btnLogin);
        tvForgotPassword = (UniversalFontTextView) findViewById(R.id.tvForgotPassword);
        tvRegister = (UniversalFontTextView) findViewById(R.id.tvRegister);
        btnLogin.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    /**
     * The three checks are separate ifs, but the views are distinct objects, so a single click
     * matches at most one of them.
     */
    @Override
    public void onClick(View v) {
        if (v == btnLogin) {
            // On failure isValidEmail has already set the error and moved focus to the email
            // field. Because the email is checked first, a bad email is reported before an empty
            // password.
            if (!Utils.isValidEmail(edtEmail.getText().toString(), edtEmail)) {
                return;
            }
            // A password made only of spaces counts as empty, because isEmptyEditText trims before
            // testing.
            if (Utils.isEmptyEditText(edtPassword, "Please enter password")) {
                return;
            }
            login();
        }
        if (v == tvForgotPassword) {
            if (Utils.isValidEmail(edtEmail.getText().toString(), edtEmail)) {
                resetPassword();
            }
        }
        if (v == tvRegister) {
            startActivity(new Intent(this, RegisterActivity.class));
            // Finishing here removes login from the stack, so Back from the register screen does
            // not return to this form.
            finish();
        }
    }

    private void login() {
        // The dialog is dismissed as the first step of both onResponse and onFailure, so it closes
        // however the call ends.
        final ProgressDialog progressBar = new ProgressDialog(this);
        progressBar.setMessage(getString(R.string.please_wait));
        progressBar.show();
        Call<ResponseBody> call = AppController.getInstance().getApiInterface().postAuthenticate(
                edtEmail.getText().toString(), edtPassword.getText().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBar.dismiss();
                try {
                    // The body can be read only once, so it is turned into a string a single time
                    // and parsed from that string.
                    JSONObject data = new JSONObject(response.body().string());
                    // If "status" is missing or not a boolean, a JSONException goes to the catch
                    // below, which only logs it and shows the user nothing.
                    if (data.getBoolean("status")) {
                        JSONObject user = data.getJSONObject("user");
                        // Every getString in this chain runs before apply. If any key is missing,
                        // the exception is thrown before anything is written, so the preferences
                        // are never half-updated.
                        Utils.getSharedPreference(LoginActivity.this).edit()
                                .putString("token", data.getString("token"))
                                .putString("name", user.getString("name"))
                                .putString("mobile_number", user.getString("mobile_number"))
                                .putString("email", user.getString("email"))
                                .putString("avatar", user.getString("avatar"))
                                .putBoolean("is_user_logged_in", true).apply();
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Finishing here means Back from MainActivity does not return to the login
                        // screen.
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, data.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.dismiss();
                t.printStackTrace();
            }
        });
    }

    private void resetPassword() {
        // Unlike login, no progress dialog is shown here. The only feedback is the server's
        // message in a toast.
        Call<ResponseBody> call = AppController.getInstance().getApiInterface().postResetPassword(edtEmail.getText().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Toast.makeText(LoginActivity.this, new JSONObject(response.body().string()).getString("message"),
                            Toast.LENGTH_SHORT).show();
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
