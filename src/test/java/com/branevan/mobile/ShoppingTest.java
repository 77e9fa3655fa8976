/*
 * Tests: wish list, cart, order, order history.
 */
package com.branevan.mobile;

import static com.branevan.mobile.BrowseTest.allPhones;
import static com.branevan.mobile.BrowseTest.current;
import static com.branevan.mobile.BrowseTest.grid;
import static com.branevan.mobile.BrowseTest.row;
import static com.branevan.mobile.BrowseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.applidium.headerlistview.HeaderListView;
import com.branevan.mobile.activity.CartActivity;
import com.branevan.mobile.activity.ConfirmOrderActivity;
import com.branevan.mobile.activity.MainActivity;
import com.branevan.mobile.activity.MobileDetailsActivity;
import com.branevan.mobile.activity.PlaceOrderActivity;
import com.branevan.mobile.activity.WishListMobileDetailsActivity;
import com.branevan.mobile.fragment.MobileDetailsListFragment;
import com.branevan.mobile.fragment.OrderHistoryFragment;
import com.branevan.mobile.fragment.WishListFragment;
import com.branevan.mobile.model.realm.DataRoot;
import com.branevan.mobile.util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test drives real activities under Robolectric and checks the outcome in two places: in the
 * views, and in the Realm records read back through stored. Waits go through waitFor wherever a
 * reply from the back end or a fragment change has to run on the main looper first.
 */
public class ShoppingTest extends ShopTest {

    /** Opens the details of the phone at this position of the all-phones list. */
    static MobileDetailsActivity details(MainActivity activity, int position) throws Exception {
        // When the shown fragment is a MobileDetailsListFragment, its grid is used; otherwise
        // allPhones(activity) supplies the list, so callers can reuse this helper after the list
        // is already on screen.
        Fragment shown = current(activity);
        RecyclerView phones = shown instanceof MobileDetailsListFragment ? grid(shown) : allPhones(activity);
        row(phones, position).findViewById(R.id.ivMobilePic).performClick();
        // getNextStartedActivity hands back the intent that the picture click started and removes
        // it, so a later check on the same activity does not see it again. setup() then takes the
        // new activity through create, start and resume.
        return Robolectric.buildActivity(MobileDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /**
     * Realm's findFirst gives null when no record has the id. The tests take ids 1 and 2 to be the
     * phones at positions 0 and 1 of the list.
     */
    static DataRoot stored(int id) {
        return Utils.getRealm().where(DataRoot.class).equalTo("id", id).findFirst();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The activity is not built unless the started intent names the expected class, so a wrong
        // screen fails here by name.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void favouriteShowsInTheWishListWhoseDetailsAddToTheCart() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MobileDetailsActivity details = details(activity, 0);
        View fab = details.findViewById(R.id.fab);
        assertFalse(fab.isSelected());
        fab.performClick();
        assertTrue(fab.isSelected());
        // The flag is read from Realm straight after the click with no wait, so the favourite is
        // written at once.
        assertTrue(stored(1).isFav());
        // Showing the all-phones list again must not reset the stored favourite.
        allPhones(activity);
        assertTrue(stored(1).isFav());

        shadowOf(activity).clickMenuItem(R.id.action_wish_list);
        // The menu click swaps the fragment only once the main looper runs, hence the wait before
        // the list is read.
        waitFor(() -> current(activity) instanceof WishListFragment);
        RecyclerView wishes = (RecyclerView) current(activity).getView().findViewById(R.id.rvListOfAllMobiles);
        assertEquals(1, wishes.getAdapter().getItemCount());

        row(wishes, 0).findViewById(R.id.ivMobilePic).performClick();
        WishListMobileDetailsActivity wish = next(activity, WishListMobileDetailsActivity.class);
        // The model name fills in only after the back end answers, so an empty name means the
        // details have not arrived yet.
        waitFor(() -> text(wish, R.id.tvModelName).length() > 0);
        assertTrue(text(wish, R.id.tvModelName).startsWith(stored(1).getMobile_model()));
        wish.findViewById(R.id.btnAddToCart).performClick();
        assertTrue(stored(1).isAddedToCart());
        // A second add-to-cart click leaves the flag set; it does not toggle the phone out of the
        // cart.
        wish.findViewById(R.id.btnAddToCart).performClick();
        assertTrue(stored(1).isAddedToCart());
        wish.findViewById(R.id.btnBuyNow).performClick();
        // Only the target class of the cart intent is checked; the CartActivity itself is never
        // built here.
        assertEquals(CartActivity.class.getName(), shadowOf(wish).getNextStartedActivity().getComponent().getClassName());

        // The first details screen is still alive, so its fab now removes the favourite. The
        // wish-list adapter drops to zero rows without the fragment being opened again.
        fab.performClick();
        assertFalse(stored(1).isFav());
        assertEquals(0, wishes.getAdapter().getItemCount());
    }

    @Test
    public void wishListDetailsThatNeverArriveLeaveTheButtonsIdle() throws Exception {
        // No phone has id 999, so the details request ends without data.
        WishListMobileDetailsActivity wish = Robolectric.buildActivity(WishListMobileDetailsActivity.class,
                new Intent().putExtra("mobileId", 999)).setup().get();
        // The progress bar turning GONE marks the end of the request. The clicks below then show
        // that neither button starts anything while no details are loaded.
        waitFor(() -> wish.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        wish.findViewById(R.id.btnAddToCart).performClick();
        wish.findViewById(R.id.cvDetails).performClick();
        assertNull(shadowOf(wish).getNextStartedActivity());
    }

    @Test
    public void cartListsItsRowsWithQuantitiesAndTotal() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        details(activity, 0).findViewById(R.id.btnAddToCart).performClick();
        // A single add-to-cart click on phone 1 shows this toast; Buy Now on phone 2 then opens
        // the cart holding both phones.
        assertEquals("Item has been added to cart.", ShadowToast.getTextOfLatestToast());
        MobileDetailsActivity second = details(activity, 1);
        second.findViewById(R.id.btnBuyNow).performClick();
        CartActivity cart = next(second, CartActivity.class);

        RecyclerView rows = (RecyclerView) cart.findViewById(R.id.rvListOfCartMobiles);
        assertEquals(2, rows.getAdapter().getItemCount());
        float one = Float.parseFloat(stored(1).getOur_price());
        float two = Float.parseFloat(stored(2).getOur_price());
        // The total is the sum of the our_price strings parsed as floats, with "Rs. " in front.
        // For example, prices "100" and "250" give "Rs. " + formatMoney(350).
        assertEquals("Rs. " + Utils.formatMoney(one + two), text(cart, R.id.tvTotalAmount));

        View first = row(rows, 0);
        first.findViewById(R.id.ivPlus).performClick();
        assertEquals(2, stored(1).getQty());
        // One plus click on the first row makes quantity 2, so the first price counts twice: 100
        // and 250 give formatMoney(450).
        assertEquals("Rs. " + Utils.formatMoney(2 * one + two), text(cart, R.id.tvTotalAmount));
        // The row view is fetched again after each change, because the adapter may rebind or
        // replace the view it showed.
        first = row(rows, 0);
        first.findViewById(R.id.ivMinus).performClick();
        row(rows, 0).findViewById(R.id.ivMinus).performClick();
        // Two minus clicks starting from 2 leave 1: the second click does not take the quantity
        // below one.
        assertEquals(1, stored(1).getQty());

        row(rows, 0).findViewById(R.id.ivDelete).performClick();
        assertEquals(1, rows.getAdapter().getItemCount());
        // Deleting the first row leaves only the second phone's price in the total.
        assertEquals("Rs. " + Utils.formatMoney(two), text(cart, R.id.tvTotalAmount));
        row(rows, 0).findViewById(R.id.ivDelete).performClick();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tvEmptyView).getVisibility());
        cart.findViewById(R.id.btnPlaceOrder).performClick();
        // An empty cart refuses to go on to ordering: it shows a toast and starts no activity.
        assertEquals("Please add item to the cart.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void orderIsCheckedConfirmedPlacedAndShownInTheHistory() throws Exception {
        // The back end outlives single tests, so a fresh email per run keeps this buyer's order
        // history empty until the order below is placed.
        String email = "buyer" + System.nanoTime() + "@example.com";
        // The saved name, email and number are what PlaceOrderActivity pre-fills, and the email is
        // what order history looks up.
        Utils.getSharedPreference(RuntimeEnvironment.getApplication()).edit().putString("name", "Asha Rao")
                .putString("email", email).putString("mobile_number", "9876543210").apply();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        shadowOf(activity).clickMenuItem(R.id.action_order_history);
        waitFor(() -> current(activity) instanceof OrderHistoryFragment
                && current(activity).getView().findViewById(R.id.tvEmptyView).getVisibility() == View.VISIBLE);
        assertEquals("No order has been placed.", text(current(activity).getView(), R.id.tvEmptyView));
        // Going back leaves the history fragment, so the main list is used by details() again.
        activity.onBackPressed();

        MobileDetailsActivity details = details(activity, 1);
        details.findViewById(R.id.btnBuyNow).performClick();
        CartActivity cart = next(details, CartActivity.class);
        cart.findViewById(R.id.btnPlaceOrder).performClick();
        PlaceOrderActivity place = next(cart, PlaceOrderActivity.class);
        assertEquals("Asha Rao", text(place, R.id.edtName));
        assertEquals(email, text(place, R.id.edtEmail));
        assertEquals("9876543210", text(place, R.id.edtMobileNumber));

        place.findViewById(R.id.btnNext).performClick();
        // With the address empty, Next sets an error on that field and starts nothing.
        assertNotNull(((EditText) place.findViewById(R.id.edtAddress)).getError());
        assertNull(shadowOf(place).getNextStartedActivity());
        ((EditText) place.findViewById(R.id.edtAddress)).setText("12 Lake Road, Pune");
        ((EditText) place.findViewById(R.id.edtPincode)).setText("411001");
        place.findViewById(R.id.btnNext).performClick();
        ConfirmOrderActivity confirm = next(place, ConfirmOrderActivity.class);
        // The confirm screen lists the single cart row (phone 2), and its total is that one price.
        assertEquals(1, ((RecyclerView) confirm.findViewById(R.id.rvListOfCartMobiles)).getAdapter().getItemCount());
        assertEquals("Rs. " + Utils.formatMoney(Float.parseFloat(stored(2).getOur_price())), text(confirm, R.id.tvTotalAmount));
        assertTrue(text(confirm, R.id.tvDeliveryAddress).contains("Address: 12 Lake Road, Pune"));

        confirm.findViewById(R.id.btnPlaceOrder).performClick();
        // The AlertDialog appears only after the back end accepts the order, so Realm and the
        // views are checked after this wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // After the order, phone 2 is no longer flagged as in the cart and the confirm screen
        // shows its empty view.
        assertFalse(stored(2).isAddedToCart());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tvEmptyView).getVisibility());

        shadowOf(activity).clickMenuItem(R.id.action_order_history);
        // The HeaderListView keeps its ListView as child 0, and the adapter is set only once the
        // history reply is back.
        waitFor(() -> current(activity) instanceof OrderHistoryFragment && ((ListView) ((HeaderListView) current(activity)
                .getView().findViewById(R.id.rvOrderHistory)).getChildAt(0)).getAdapter() != null);
        ListView list = (ListView) ((HeaderListView) current(activity).getView().findViewById(R.id.rvOrderHistory)).getChildAt(0);
        // Two list positions means one section: its header, then its single row, the way
        // SectionAdapter lays sections out.
        assertEquals(2, list.getAdapter().getCount());
        View header = list.getAdapter().getView(0, null, list);
        assertTrue(text(header, R.id.tvOrderNumber).startsWith("#"));
        // The date must be two digits, two digits and four digits separated by slashes, for
        // example 05/03/2024.
        assertTrue(text(header, R.id.tvOrderDate).matches("\\d\\d/\\d\\d/\\d{4}"));
        assertEquals(stored(2).getMobile_model(), text(list.getAdapter().getView(1, null, list), R.id.tvMobileName));
    }

    @Test
    public void orderHistoryAsksToLogInWithoutASavedEmail() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_order_history);
        waitFor(() -> current(activity) instanceof OrderHistoryFragment);
        // No email is saved by this test, so the fragment shows the login prompt instead of asking
        // the back end.
        assertEquals("Please login to see your order history.", text(current(activity).getView(), R.id.tvEmptyView));
    }

    @Test
    public void placeOrderChecksEachFieldInOrder() throws Exception {
        PlaceOrderActivity place = Robolectric.setupActivity(PlaceOrderActivity.class);
        // The five fields are in the order they are checked. Bad values: a blank-only name, an
        // email with nothing after "@", a five-digit number, and an empty address and pincode.
        int[] fields = {R.id.edtName, R.id.edtEmail, R.id.edtMobileNumber, R.id.edtAddress, R.id.edtPincode};
        String[] good = {"Ravi", "ravi@example.com", "9123456789", "4 Hill St", "560001"};
        String[] bad = {" ", "ravi@", "12345", "", ""};
        // On each pass the earlier fields already hold good values and the later ones are still
        // empty. The error must therefore land on the field the loop has reached, and nothing may
        // start.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) place.findViewById(fields[i])).setText(bad[i]);
            place.findViewById(R.id.btnNext).performClick();
            assertNotNull(((TextView) place.findViewById(fields[i])).getError());
            assertNull(shadowOf(place).getNextStartedActivity());
            ((EditText) place.findViewById(fields[i])).setText(good[i]);
        }
        place.findViewById(R.id.btnNext).performClick();
        // Once every field is good, Next starts the next screen and passes the pincode as the
        // "pincode" extra.
        assertEquals("560001", shadowOf(place).getNextStartedActivity().getStringExtra("pincode"));
    }
}
