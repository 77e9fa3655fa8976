/*
 * The launcher. It shows the brands (CateogryFragment) in its container and keeps itself as a
 * static instance so that adapters can put another fragment in place through replaceFragment.
 * The search box sends the typed text to getSearchDetails, copies the phones found into Realm
 * and shows them in SearchResultFragment. The menu leads to every other part of the shop.
 */
package com.branevan.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.raizlabs.universalfontcomponents.widget.UniversalFontButton;
import com.raizlabs.universalfontcomponents.widget.UniversalFontEditText;
import com.branevan.mobile.AppController;
import com.branevan.mobile.R;
import com.branevan.mobile.fragment.CateogryFragment;
import com.branevan.mobile.fragment.MobileDetailsListFragment;
import com.branevan.mobile.fragment.OrderHistoryFragment;
import com.branevan.mobile.fragment.SearchResultFragment;
import com.branevan.mobile.fragment.WishListFragment;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.mobile.model.realm.DataRoot;
import com.branevan.mobile.util.Utils;

import java.io.IOException;
import java.util.ArrayList;

import io.realm.Realm;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts every fragment screen in R.id.container and sends the search and contact-us requests.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity. That
     * way, an older activity destroyed after a newer one has started does not clear the newer
     * reference.
     */
    private static MainActivity instance;
    private UniversalFontEditText edtSearch;
    private UniversalFontButton btnSearch;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The toolbar must become the action bar before the options menu is created, or the menu
        // has nowhere to appear.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        instance = this;

        edtSearch = (UniversalFontEditText) findViewById(R.id.edtSearch);
        btnSearch = (UniversalFontButton) findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(this);

        // When the activity is re-created, the FragmentManager restores the fragments it was
        // showing. Adding the brands fragment again would replace the restored screen.
        if (savedInstanceState == null) {
            // Passing false for the back stack makes the brands list the root, so Back from it
            // leaves the activity.
            Utils.replaceFragment(new CateogryFragment(), CateogryFragment.class.getName(), false, false,
                    getSupportFragmentManager(), R.id.container);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Puts the fragment in the container; Back brings the previous one again.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        Utils.replaceFragment(fragment, tag, true, false, getSupportFragmentManager(), R.id.container);
    }

    @Override
    public void onClick(View v) {
        // Because && short-circuits, the empty check and its error message run only for the search
        // button.
        if (v == btnSearch && !Utils.isEmptyEditText(edtSearch, "Please enter a phone or brand")) {
            search(edtSearch.getText().toString().trim());
        }
    }

    private void search(String text) {
        Call<ArrayList<MobileDetail>> call = AppController.getInstance().getApiInterface().postSearchDetails(text);
        call.enqueue(new Callback<ArrayList<MobileDetail>>() {
            @Override
            public void onResponse(Call<ArrayList<MobileDetail>> call, Response<ArrayList<MobileDetail>> response) {
                // The body is null when the reply is unsuccessful or cannot be converted. In that
                // case nothing is stored and no screen changes.
                final ArrayList<MobileDetail> mobileDetails = response.body();
                if (mobileDetails != null) {
                    // Realm writes need a transaction. createOrUpdateAllFromJson updates records
                    // whose primary key already exists instead of adding duplicates, so repeating
                    // a search does not grow the store.
                    Utils.getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Gson writes MobileDetail under its SerializedName keys, which match
                            // DataRoot's fields, so Realm can map the JSON directly.
                            realm.createOrUpdateAllFromJson(DataRoot.class, new Gson().toJson(mobileDetails));
                        }
                    });
                    SearchResultFragment searchResultFragment = new SearchResultFragment();
                    Bundle bundle = new Bundle();
                    // Each phone goes into the bundle through MobileDetail.writeToParcel, as its
                    // own JSON string.
                    bundle.putParcelableArrayList("data", mobileDetails);
                    searchResultFragment.setArguments(bundle);
                    // This goes onto the back stack, so Back returns from the results to the
                    // screen shown before the search.
                    replaceFragment(searchResultFragment, SearchResultFragment.class.getName());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<MobileDetail>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_home:
                // Popping every entry inclusively leaves only the fragment added without a
                // back-stack entry, which is the brands list from onCreate.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case R.id.action_all_mobiles:
                replaceFragment(new MobileDetailsListFragment(), MobileDetailsListFragment.class.getName());
                break;
            case R.id.action_wish_list:
                replaceFragment(new WishListFragment(), WishListFragment.class.getName());
                break;
            case R.id.action_order_history:
                replaceFragment(new OrderHistoryFragment(), OrderHistoryFragment.class.getName());
                break;
            case R.id.action_cart:
                startActivity(new Intent(this, CartActivity.class));
                break;
            case R.id.action_filter:
                startActivity(new Intent(this, FilterActivity.class));
                break;
            case R.id.action_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.action_contact_us:
                showContactUs();
                break;
        }
        // The handled cases still fall through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for an email, a mobile number and a message, sends them to contactUs and shows the
     * server's answer.
     */
    private void showContactUs() {
        // A null parent is passed because the view has no parent until the dialog takes it through
        // setView.
        final View view = getLayoutInflater().inflate(R.layout.view_contact_us, null);
        new AlertDialog.Builder(this)
                .setTitle("Contact us")
                .setView(view)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fields are read when Send is pressed, not when the dialog is built.
                        // The arguments go in the order email, message, mobile number, matching
                        // postContactUs.
                        Call<ResponseBody> call = AppController.getInstance().getApiInterface().postContactUs(
                                ((EditText) view.findViewById(R.id.edtEmail)).getText().toString(),
                                ((EditText) view.findViewById(R.id.edtMessage)).getText().toString(),
                                ((EditText) view.findViewById(R.id.edtMobileNumber)).getText().toString());
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    Toast.makeText(MainActivity.this, new JSONObject(response.body().string())
                                            .getString("message"), Toast.LENGTH_SHORT).show();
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
                }).show();
    }
}
