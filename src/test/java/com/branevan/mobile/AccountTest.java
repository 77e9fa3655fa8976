/*
 * Tests: register, log in, reset password, contact us; the two screens that nothing opens.
 */
package com.branevan.mobile;

import static com.branevan.mobile.ShoppingTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.branevan.mobile.activity.BrandWiseMobileActivity;
import com.branevan.mobile.activity.LoginActivity;
import com.branevan.mobile.activity.MainActivity;
import com.branevan.mobile.activity.MobileImagesActivity;
import com.branevan.mobile.activity.RegisterActivity;
import com.branevan.mobile.util.Utils;
import com.karumi.dexter.DexterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Account tests under Robolectric: each builds real activities, types into their fields, clicks,
 * and then judges the outcome by the started intents, toasts, field errors and the
 * shared-preferences profile. The static helpers type, profile, registerForm, save and answer are
 * reused by the tests in this class.
 */
public class AccountTest extends ShopTest {

    /**
     * Casts the view to EditText, so an id that names another view type fails with
     * ClassCastException, and an id not in the layout fails with NullPointerException.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static SharedPreferences profile() {
        // The same SharedPreferences the app keeps its profile in, fetched through Utils with the
        // application context; the tests read keys such as name, email, token and
        // is_user_logged_in from it.
        return Utils.getSharedPreference(RuntimeEnvironment.getApplication());
    }

    static RegisterActivity registerForm() throws Exception {
        // Reaches the form the way a user does, through the login menu item and the login screen's
        // register link, so each step's navigation is checked too; each next call expects the
        // named activity to have been started from the one before.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_login);
        LoginActivity login = next(main, LoginActivity.class);
        login.findViewById(R.id.tvRegister).performClick();
        return next(login, RegisterActivity.class);
    }

    /** Fills the form and saves it, the storage permissions that Dexter checks being granted. */
    static void save(RegisterActivity register, String name, String email, String mobile, String password) {
        type(register, R.id.edtFullName, name);
        type(register, R.id.edtEmail, email);
        type(register, R.id.edtMobileNumber, mobile);
        type(register, R.id.edtPassword, password);
        // The same password goes into both fields, so the form's match check passes.
        type(register, R.id.edtConfirmPassword, password);
        // With both storage permissions already granted, Dexter's check passes and the save goes
        // on without the request that answer drives; saveAsksForStorageAgainAfterARefusal covers
        // the path without this grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        register.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void registerSendsTheFormWithTheAvatarAndSavesTheProfile() throws Exception {
        // Writes an 8 by 8 PNG into the public pictures folder first, so the dialog's first choice
        // has a file to pick; the stored avatar must later end with this file name.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RegisterActivity register = registerForm();
        register.findViewById(R.id.ivProfilePic).performClick();
        // Picks the first item of the dialog that the avatar click opens; the wait below holds
        // until the chosen image has reached the view as a TransitionDrawable.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // the picked picture replaces the placeholder
        waitFor(() -> ((ImageView) register.findViewById(R.id.ivProfilePic)).getDrawable() instanceof TransitionDrawable);

        // System.nanoTime makes the address new on each run, because the server refuses an email
        // that is already taken, as the second half of this test shows.
        String email = "meera" + System.nanoTime() + "@example.org";
        save(register, "Meera Iyer", email, "9000011111", "s3cret");
        // The save finishes asynchronously, so the test first waits for any started activity and
        // then requires it to be MainActivity.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        next(register, MainActivity.class);

        assertEquals("Meera Iyer", profile().getString("name", null));
        assertEquals(email, profile().getString("email", null));
        assertEquals("9000011111", profile().getString("mobile_number", null));
        // Only the end of the avatar value is checked, so any folder or prefix before the file
        // name passes.
        assertTrue(profile().getString("avatar", "").endsWith("me.png"));
        // The token comes from the server, so only its presence is checked.
        assertNotNull(profile().getString("token", null));
        assertTrue(profile().getBoolean("is_user_logged_in", false));

        // A second registration with the same email but a different name, number and password is
        // refused with the server's message as a toast, and back from this screen then leads to
        // the login screen.
        RegisterActivity again = Robolectric.setupActivity(RegisterActivity.class);
        save(again, "Another Meera", email, "9000022222", "other");
        waitFor(() -> "The email has already been taken.".equals(ShadowToast.getTextOfLatestToast()));
        again.onBackPressed();
        next(again, LoginActivity.class);
    }

    /** Dexter's screen asks for what it was started for, and the user allows or refuses. */
    static void answer(android.app.Activity from, boolean allow) {
        // The intent that the save started must resolve to an activity declared in the manifest
        // before Dexter's screen is built from it; every permission in the request it makes then
        // gets the same answer, all granted or all denied.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0)); // declared, as a device needs
        DexterActivity asking = Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        // Taken off the queue and ignored; the permission results are delivered by hand below.
        shadowOf(asking).getNextStartedActivity(); // the system's permission dialog
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting in the shadow application as well keeps the app's later permission checks in
        // line with the granted results passed below.
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Delivers the results the way the system would after its dialog, with Dexter's own
        // request code and permission list.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void saveAsksForStorageAgainAfterARefusal() throws Exception {
        // The form is filled without granting storage, so the save must go through Dexter's
        // request, and refusing it leaves no activity started.
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.edtFullName, "Noor Khan");
        type(register, R.id.edtEmail, "noor" + System.nanoTime() + "@example.org");
        type(register, R.id.edtMobileNumber, "9000066666");
        type(register, R.id.edtPassword, "n00r");
        type(register, R.id.edtConfirmPassword, "n00r");
        register.findViewById(R.id.btnSave).performClick();
        answer(register, false);
        assertNull(shadowOf(register).getNextStartedActivity());

        // Marking the rationale as due for both permissions models a user who has refused once;
        // the second save must still ask, and once allowed it must reach the main screen with the
        // profile saved.
        for (String permission : new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        register.findViewById(R.id.btnSave).performClick();
        answer(register, true);
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        next(register, MainActivity.class);
        assertEquals("Noor Khan", profile().getString("name", null));
    }

    @Test
    public void registerChecksEachFieldAndThePasswords() throws Exception {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        // Each pass clicks save with the fields filled so far and expects an error on the next
        // field in this order before filling it; the two passwords differ, so the last click
        // reaches the match check.
        int[] fields = {R.id.edtEmail, R.id.edtMobileNumber, R.id.edtPassword, R.id.edtConfirmPassword};
        String[] values = {"ravi@example.org", "9000033333", "one", "two"};
        for (int i = 0; i < fields.length; i++) {
            register.findViewById(R.id.btnSave).performClick();
            assertNotNull(((EditText) register.findViewById(fields[i])).getError());
            type(register, fields[i], values[i]);
        }
        register.findViewById(R.id.btnSave).performClick();
        assertEquals("Password doesn't match.", ((EditText) register.findViewById(R.id.edtConfirmPassword)).getError().toString());
        // No activity is started while a check fails.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void logInSavesTheProfileAndResetShowsTheServersAnswer() throws Exception {
        // Registers a fresh account and then clears the stored profile, so the login below starts
        // logged out and must fill the profile from the server's answer alone.
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        String email = "kiran" + System.nanoTime() + "@example.org";
        save(register, "Kiran Das", email, "9000044444", "pa55");
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        next(register, MainActivity.class);
        profile().edit().clear().commit();

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.edtEmail, email);
        type(login, R.id.edtPassword, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // A wrong password keeps the login screen open and shows the server's message as a toast.
        waitFor(() -> "Invalid email or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.edtPassword, "pa55");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
        assertEquals("Kiran Das", profile().getString("name", null));
        assertEquals("9000044444", profile().getString("mobile_number", null));
        assertTrue(profile().getBoolean("is_user_logged_in", false));

        // Forgot password sends the email still in the field, and the toast repeats it; an unknown
        // address gets the not-found message instead.
        login.findViewById(R.id.tvForgotPassword).performClick();
        waitFor(() -> ("A password reset link has been sent to " + email + ".").equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edtEmail, "nobody@example.org");
        login.findViewById(R.id.tvForgotPassword).performClick();
        waitFor(() -> "No account found for this email.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void contactUsSendsTheMessage() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The contact menu item opens a support AlertDialog with its own email, mobile number and
        // message fields; the positive button sends them, and the reply shows as a toast.
        shadowOf(main).clickMenuItem(R.id.action_contact_us);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtEmail)).setText("asha@example.org");
        ((EditText) dialog.findViewById(R.id.edtMobileNumber)).setText("9000055555");
        ((EditText) dialog.findViewById(R.id.edtMessage)).setText("Do you deliver to Goa?");
        // BUTTON_POSITIVE is the DialogInterface constant, so the framework class name works with
        // the support dialog too.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Thank you, we will contact you soon.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void brandWiseMobilesAndMobileImagesOpen() throws Exception {
        // Both screens are started directly; the only checks are that the brand-wise grid gets a
        // layout manager and that the images screen has its pager.
        BrandWiseMobileActivity brandWise = Robolectric.setupActivity(BrandWiseMobileActivity.class);
        RecyclerView grid = (RecyclerView) brandWise.findViewById(R.id.rvListOfAllMobiles);
        waitFor(() -> grid.getLayoutManager() != null);
        assertNotNull(Robolectric.setupActivity(MobileImagesActivity.class).findViewById(R.id.viewPager));
    }
}
