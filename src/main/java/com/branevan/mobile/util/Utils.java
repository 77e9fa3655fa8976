/*
 * Helpers shared by the screens: the Realm instance (its configuration carries Migration), whether
 * a phone is picked for comparison, the app's shared preferences, the form checks that mark a
 * failing field with an error, money and date formatting, and fragment replacement.
 */
package com.branevan.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Patterns;
import android.widget.EditText;

import com.branevan.mobile.model.MobileDetail;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class Utils {

    private static final RealmConfiguration REALM_CONFIGURATION = new RealmConfiguration.Builder()
            .schemaVersion(1)
            .migration(new Migration())
            .build();

    public static Realm getRealm() {
        return Realm.getInstance(REALM_CONFIGURATION);
    }

    /** True when a phone with this one's id is among the phones picked for comparison. */
    public static boolean isInCompareList(MobileDetail mobileDetail) {
        for (MobileDetail picked : Constants.mobileDetails) {
            if (picked.getId().equals(mobileDetail.getId())) {
                return true;
            }
        }
        return false;
    }

    public static SharedPreferences getSharedPreference(Context context) {
        return context.getSharedPreferences("phone_shop", Context.MODE_PRIVATE);
    }

    /**
     * True, with the message set as the field's error, when the field holds only blanks.
     */
    public static boolean isEmptyEditText(EditText editText, String message) {
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(message);
            editText.requestFocus();
            return true;
        }
        return false;
    }

    public static boolean isValidEmail(String email, EditText editText) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            editText.setError("Please enter valid email address");
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * A mobile number is ten digits.
     */
    public static boolean isValidMobile(EditText editText, String mobile) {
        if (!mobile.trim().matches("\\d{10}")) {
            editText.setError("Please enter valid mobile number");
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Groups thousands and keeps at most two decimals: 12999 gives "12,999", 999.5 gives "999.5".
     */
    public static String formatMoney(float amount) {
        return new DecimalFormat("#,##0.##").format(amount);
    }

    /**
     * Rewrites a date from one pattern to another; a date that does not fit is returned as it is.
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.US)
                    .format(new SimpleDateFormat(fromPattern, Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    public static void replaceFragment(Fragment fragment, String tag, boolean addToBackStack,
                                       boolean allowStateLoss, FragmentManager fragmentManager, int containerId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
