/*
 * Tests: browse brands and phones, phone details and specification, compare, search.
 */
package com.branevan.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.branevan.mobile.activity.CompareMobilesActivity;
import com.branevan.mobile.activity.MainActivity;
import com.branevan.mobile.activity.MobileDetailsActivity;
import com.branevan.mobile.activity.MobileSpecificationActivity;
import com.branevan.mobile.fragment.CateogryFragment;
import com.branevan.mobile.fragment.MobileDetailsListFragment;
import com.branevan.mobile.fragment.SearchResultFragment;
import com.branevan.mobile.fragment.WishListFragment;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.mobile.model.realm.DataRoot;
import com.branevan.mobile.util.Constants;
import com.branevan.mobile.util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Browsing tests on MainActivity: helpers find the fragment in R.id.container, its grid and a
 * bound row, and the tests drive menu items, clicks and scrolling before comparing counts, texts
 * and started intents with the served catalogue (5 top brands, 8 phones for the first brand, 28
 * phones in all). The phones ticked for comparison live in the static list
 * Constants.mobileDetails, which is shared across screens, and the phones loaded into the list are
 * also stored in Realm as DataRoot objects.
 */
public class BrowseTest extends ShopTest {

    static RecyclerView grid(Fragment fragment) {
        // The phone list, search results and filtered list all use this grid id; a fragment whose
        // view does not exist yet fails here with NullPointerException.
        return (RecyclerView) fragment.getView().findViewById(R.id.rvListOfAllMobiles);
    }

    static int shown(RecyclerView grid) {
        // Counts zero while no adapter is set, so waits can poll it before the first load.
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }

    static Fragment current(MainActivity activity) {
        // A replace puts a new fragment instance here, which is how allPhones tells the switch
        // apart from the screen shown before.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the list of all phones from the menu and waits for its first page. */
    static RecyclerView allPhones(MainActivity activity) throws Exception {
        // Keeping the fragment shown before the click makes the wait require a different instance,
        // so a phone list that is already shown is not taken for the new one.
        Fragment before = current(activity);
        shadowOf(activity).clickMenuItem(R.id.action_all_mobiles);
        waitFor(() -> current(activity) != before && current(activity) instanceof MobileDetailsListFragment
                && shown(grid(current(activity))) > 0);
        return grid(current(activity));
    }

    static View row(RecyclerView grid, int position) throws Exception {
        // Scrolling makes the grid lay out the row, the wait covers that layout pass, and the
        // holder's itemView is then the row bound to this position.
        grid.scrollToPosition(position);
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Ticks the first two rows, scrolls row by row to the end and back: each shown box is ticked only for a picked phone. */
    static void picksFollowTheRows(RecyclerView grid) throws Exception {
        ((CheckBox) row(grid, 0).findViewById(R.id.cbAddToCompare)).setChecked(true);
        ((CheckBox) row(grid, 1).findViewById(R.id.cbAddToCompare)).setChecked(true);
        // Steps 0 to last go down and the rest come back through 2 * last - step; with 28 rows,
        // last is 27 and step 40 shows row 14.
        int last = grid.getAdapter().getItemCount() - 1;
        for (int step = 0; step <= 2 * last; step++) {
            row(grid, step <= last ? step : 2 * last - step);
            // After each scroll only the attached rows are checked, since those are the ones just
            // bound; a box must be ticked exactly when its model name is among the picked phones.
            for (int i = 0; i < grid.getChildCount(); i++) {
                boolean picked = false;
                for (MobileDetail phone : Constants.mobileDetails) {
                    // Matching goes by model name, so two phones sharing a model name would both
                    // count as picked.
                    picked |= phone.getMobileModel().equals(text(grid.getChildAt(i), R.id.tvMobileName));
                }
                assertEquals(picked, ((CheckBox) grid.getChildAt(i).findViewById(R.id.cbAddToCompare)).isChecked());
            }
        }
        // Scrolling must neither add nor drop picks; this also means a second run needs the list
        // emptied first.
        assertEquals(2, Constants.mobileDetails.size());
    }

    @Test
    public void tappingABrandShowsItsPhonesAndBackReturnsToTheBrands() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView brands = (RecyclerView) activity.findViewById(R.id.rvTopBrands);
        waitFor(() -> brands.getAdapter() != null);
        assertEquals(5, brands.getAdapter().getItemCount());

        // Tapping the first brand's container replaces the brands with that brand's eight phones,
        // each with a model name, and back brings CateogryFragment again.
        row(brands, 0).findViewById(R.id.main_container).performClick();
        waitFor(() -> current(activity) instanceof MobileDetailsListFragment && shown(grid(current(activity))) > 0);
        RecyclerView phones = grid(current(activity));
        assertEquals(8, shown(phones));
        for (int i = 0; i < 8; i++) {
            assertTrue(((TextView) row(phones, i).findViewById(R.id.tvMobileName)).getText().length() > 0);
        }

        activity.onBackPressed();
        waitFor(() -> current(activity) instanceof CateogryFragment);
    }

    @Test
    public void allPhonesArePagedByTwentyAndCopiedIntoRealm() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView phones = allPhones(activity);
        // The first page holds 20 phones, and each is also stored in Realm, so the store's count
        // follows the list.
        assertEquals(20, shown(phones));
        assertEquals(20, Utils.getRealm().where(DataRoot.class).findAll().size());

        // the user keeps scrolling at the bottom while page two loads
        ((MobileDetailsListFragment) current(activity)).onScrollBottom();
        // onScrollBottom and the scroll to the last row both reach the bottom while page two
        // loads; the half-second settle lets a second load show up, yet list and Realm must stay
        // at 28.
        row(phones, 19);
        waitFor(() -> shown(phones) >= 28);
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(28, shown(phones));
        assertEquals(28, Utils.getRealm().where(DataRoot.class).findAll().size());

        // back from another screen, the list is shown again from its first page
        shadowOf(activity).clickMenuItem(R.id.action_wish_list);
        waitFor(() -> current(activity) instanceof WishListFragment);
        activity.onBackPressed();
        // Returning from the wish list rebuilds the fragment's view, so the wait needs getView
        // before it reads the grid, which shows the first 20 again rather than the 28 loaded
        // before.
        waitFor(() -> current(activity) instanceof MobileDetailsListFragment && current(activity).getView() != null
                && shown(grid(current(activity))) == 20);
    }

    @Test
    public void detailsShowThePhoneAndOpenTheSpecification() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView phones = allPhones(activity);
        // Tapping row 3's picture starts the details screen with the phone as the Parcelable extra
        // "mobileDetail"; that row holds id 4.
        row(phones, 3).findViewById(R.id.ivMobilePic).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MobileDetail phone = intent.getParcelableExtra("mobileDetail");
        assertEquals(4, (int) phone.getId());

        MobileDetailsActivity details = Robolectric.buildActivity(MobileDetailsActivity.class, intent).setup().get();
        // The title reads model (ram,memory), with no space after the comma.
        String title = phone.getMobileModel() + " (" + phone.getRam() + "," + phone.getInternalMemory() + ")";
        assertEquals(title, details.getSupportActionBar().getTitle().toString());
        assertEquals(title, text(details, R.id.tvModelName));
        assertEquals("• " + phone.getBattery(), text(details, R.id.tvBattery));
        // The price string is parsed to a float and formatted by Utils.formatMoney, then prefixed
        // with Rs. with no space.
        assertEquals("Rs." + Utils.formatMoney(Float.parseFloat(phone.getOurPrice())), text(details, R.id.tvOurPrice));
        Spanned original = (Spanned) ((TextView) details.findViewById(R.id.tvOriginalPrice)).getText();
        // Exactly one strike-through span covers the original price.
        assertEquals(1, original.getSpans(0, original.length(), StrikethroughSpan.class).length);
        // phone 4 is out of stock: the card shows instead of the buy buttons
        assertEquals(View.VISIBLE, details.findViewById(R.id.cvOutOfStock).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btnBuyNow).getVisibility());
        // The pager has one page per phone image.
        assertEquals(phone.getImages().size(), ((ViewPager) details.findViewById(R.id.viewPager)).getAdapter().getCount());

        // The details card opens the specification screen; its pages are built by the pager, so
        // each text view is waited for, and page 1 shows the brand name.
        details.findViewById(R.id.cvDetails).performClick();
        MobileSpecificationActivity specification = Robolectric.buildActivity(MobileSpecificationActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        TabLayout tabs = (TabLayout) specification.findViewById(R.id.tabLayout);
        assertEquals("Key Features", tabs.getTabAt(0).getText().toString());
        assertEquals("Specification", tabs.getTabAt(1).getText().toString());
        waitFor(() -> specification.findViewById(R.id.tvRamTomExpandable) != null);
        assertEquals("• RAM: " + phone.getRam(), text(specification, R.id.tvRamTomExpandable));
        ((ViewPager) specification.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> specification.findViewById(R.id.tvModelBrand) != null);
        assertEquals(phone.getBrand().getBrandName(), text(specification, R.id.tvModelBrand));
    }

    @Test
    public void twoTickedPhonesAreComparedAndAThirdIsRefused() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Two ticks show the second picture in the bottom panel, and a third is refused with a
        // toast, so compare opens with rows 0 and 1 in that order.
        RecyclerView phones = allPhones(activity);
        ((CheckBox) row(phones, 0).findViewById(R.id.cbAddToCompare)).setChecked(true);
        ((CheckBox) row(phones, 1).findViewById(R.id.cbAddToCompare)).setChecked(true);
        View panel = current(activity).getView().findViewById(R.id.llBottomPanel);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.ivMobileTwo).getVisibility());

        ((CheckBox) row(phones, 2).findViewById(R.id.cbAddToCompare)).setChecked(true);
        assertEquals("Maximum two can be added.", ShadowToast.getTextOfLatestToast());

        panel.findViewById(R.id.btnCompare).performClick();
        CompareMobilesActivity compare = Robolectric.buildActivity(CompareMobilesActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(text(row(phones, 0), R.id.tvMobileName), text(compare, R.id.tvMobileOne));
        assertEquals(text(row(phones, 1), R.id.tvMobileName), text(compare, R.id.tvMobileTwo));

        ((CheckBox) row(phones, 0).findViewById(R.id.cbAddToCompare)).setChecked(false);
        assertEquals(View.GONE, panel.findViewById(R.id.ivMobileTwo).getVisibility());
        panel.findViewById(R.id.btnClearAll).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void compareTicksFollowTheirPhonesWhenRowsAreReused() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        picksFollowTheRows(allPhones(activity));
        // picksFollowTheRows ends by requiring exactly two picks, so the shared list is emptied
        // before the same check runs on the search results, which must hold more than 12 phones.
        Constants.mobileDetails.clear();
        ((EditText) activity.findViewById(R.id.edtSearch)).setText("a");
        activity.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> current(activity) instanceof SearchResultFragment && grid(current(activity)).getAdapter() != null);
        assertTrue(shown(grid(current(activity))) > 12);
        picksFollowTheRows(grid(current(activity)));
    }

    @Test
    public void searchShowsTheMatchesWhoseDetailsOpen() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.edtSearch)).setText("NOVA");
        activity.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> current(activity) instanceof SearchResultFragment && grid(current(activity)).getAdapter() != null);
        RecyclerView found = grid(current(activity));
        assertEquals(3, shown(found));
        // The model name is lower-cased before the check, so only the letters have to match the
        // capital query.
        assertTrue(text(row(found, 0), R.id.tvMobileName).toLowerCase().contains("nova"));

        row(found, 0).findViewById(R.id.ivMobilePic).performClick();
        MobileDetailsActivity details = Robolectric.buildActivity(MobileDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertNotNull(details.findViewById(R.id.fab));

        ((EditText) activity.findViewById(R.id.edtSearch)).setText("no such phone");
        activity.findViewById(R.id.btnSearch).performClick();
        // Even an empty result gets an adapter, so the wait looks for a new grid with its adapter
        // set and then expects zero rows.
        waitFor(() -> grid(current(activity)) != found && grid(current(activity)).getAdapter() != null);
        assertEquals(0, shown(grid(current(activity))));
    }

    static String text(Object owner, int id) {
        // Any owner that is neither a View nor an Activity fails the cast, and the view found must
        // be a TextView.
        View view = owner instanceof View ? ((View) owner).findViewById(id) : ((android.app.Activity) owner).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
