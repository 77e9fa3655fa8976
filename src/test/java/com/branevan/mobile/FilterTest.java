/*
 * Tests: filter the catalogue.
 */
package com.branevan.mobile;

import static com.branevan.mobile.BrowseTest.picksFollowTheRows;
import static com.branevan.mobile.BrowseTest.row;
import static com.branevan.mobile.BrowseTest.text;
import static com.branevan.mobile.ShoppingTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.branevan.mobile.activity.CompareMobilesActivity;
import com.branevan.mobile.activity.FilterActivity;
import com.branevan.mobile.activity.MainActivity;
import com.branevan.mobile.activity.MobileDetailsActivity;
import com.branevan.mobile.fragment.FilterMobileDetailsListFragment;
import com.branevan.mobile.fragment.PriceFilter;
import com.branevan.mobile.model.MobileDetail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Filter tests: each opens FilterActivity from the main menu, ticks options in the panel fragments
 * shown in R.id.flFilterPanel, and checks both the criteria kept in the static
 * FilterActivity.mFilter and the phones passed on in the extra "filtered_list".
 */
public class FilterTest extends ShopTest {

    static FilterActivity openFilter() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        FilterActivity filter = next(activity, FilterActivity.class);
        // The min label gets its Rs. text only once the price range has loaded, so this wait means
        // the screen is ready.
        waitFor(() -> text(filter, R.id.tvMin).startsWith("Rs."));
        return filter;
    }

    /** Shows the panel at this position of the option list and waits for its boxes. */
    static ListView panel(FilterActivity filter, int position) throws Exception {
        ListView options = (ListView) filter.findViewById(R.id.lstFilterOptions);
        // Clicking an option row replaces the panel fragment; the tests use position 1 for brands,
        // 2 for RAM, 3 for internal memory, 4 for screen size and 5 for battery.
        options.performItemClick(options.getChildAt(position), position, 0);
        waitFor(() -> boxes(filter) != null && boxes(filter).getChildCount() > 0);
        return boxes(filter);
    }

    /** The list of boxes in the shown panel (the RAM panel names it as FilterActivity names its options). */
    static ListView boxes(FilterActivity filter) {
        View view = filter.getSupportFragmentManager().findFragmentById(R.id.flFilterPanel).getView();
        View list = view == null ? null : view.findViewById(R.id.lstFilter);
        // Takes lstFilter when the panel has it, and otherwise the lstFilterOptions list inside
        // the panel's view; with no view yet it returns null, which panel's wait treats as not
        // ready.
        return (ListView) (list != null || view == null ? list : view.findViewById(R.id.lstFilterOptions));
    }

    static void tick(ListView panel, String label, boolean checked) {
        for (int i = 0; i < panel.getChildCount(); i++) {
            // The checkbox under id text carries the label itself; the first match is set, and a
            // label that is not found fails the test.
            CheckBox box = (CheckBox) panel.getChildAt(i).findViewById(R.id.text);
            if (box.getText().toString().equals(label)) {
                box.setChecked(checked);
                return;
            }
        }
        throw new AssertionError("no box " + label);
    }

    /** The panel's adapter binds the row at `from` again for `to`, as the list does with a row scrolled away. */
    static CheckBox reuse(ListView panel, int from, int to) {
        // Handing the row at from to getView as the convertView for to rebinds that same view, so
        // the box shows the tick the adapter keeps for position to.
        return (CheckBox) panel.getAdapter().getView(to, panel.getChildAt(from), panel).findViewById(R.id.text);
    }

    static List<MobileDetail> apply(FilterActivity filter) throws Exception {
        // Peek leaves the intent in place so next can still take it; tests that apply again first
        // consume it with getNextStartedActivity.
        filter.findViewById(R.id.btnApplyFilter).performClick();
        waitFor(() -> shadowOf(filter).peekNextStartedActivity() != null);
        return shadowOf(filter).peekNextStartedActivity().getExtras().getParcelableArrayList("filtered_list");
    }

    static float price(MobileDetail phone) {
        return Float.parseFloat(phone.getOurPrice());
    }

    @Test
    public void appliedCriteriaListTheMatchingPhonesWhichOpenAndCompare() throws Exception {
        FilterActivity filter = openFilter();
        assertEquals("Rs. 4,999", text(filter, R.id.tvMin));
        assertEquals("Rs. 54,999", text(filter, R.id.tvMax));

        // drag the max thumb to the middle of the bar
        View bar = filter.findViewById(R.id.rangeSeekbar);
        long now = SystemClock.uptimeMillis();
        // The three events share one timestamp and drag the max thumb from the right edge to the
        // middle; the new max must lie strictly between the two ends, and the label must change.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 10, 0));
        float max = Float.parseFloat(FilterActivity.mFilter.maxPrice);
        assertTrue(max > 4999 && max < 54999);
        assertTrue(text(filter, R.id.tvMax).startsWith("Rs. ") && !text(filter, R.id.tvMax).equals("Rs. 54,999"));

        // Every phone returned for 4 GB RAM must also cost no more than the dragged max.
        tick(panel(filter, 2), "4 GB", true);
        List<MobileDetail> found = apply(filter);
        assertTrue(found.size() > 0);
        for (MobileDetail phone : found) {
            assertEquals("4 GB", phone.getRam());
            assertTrue(price(phone) <= max);
        }

        // The filtered list is an activity, so next builds it from the intent left by apply.
        FilterMobileDetailsListFragment list = next(filter, FilterMobileDetailsListFragment.class);
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.rvListOfAllMobiles);
        assertEquals(found.size(), grid.getAdapter().getItemCount());
        row(grid, 0).findViewById(R.id.ivMobilePic).performClick();
        MobileDetailsActivity details = next(list, MobileDetailsActivity.class);
        assertTrue(text(details, R.id.tvModelName).startsWith(found.get(0).getMobileModel()));

        ((CheckBox) row(grid, 0).findViewById(R.id.cbAddToCompare)).setChecked(true);
        ((CheckBox) row(grid, 1).findViewById(R.id.cbAddToCompare)).setChecked(true);
        list.findViewById(R.id.btnCompare).performClick();
        assertEquals(found.get(1).getMobileModel(), text(next(list, CompareMobilesActivity.class), R.id.tvMobileTwo));
    }

    @Test
    public void eachPanelNarrowsAndClearStartsAgain() throws Exception {
        FilterActivity filter = openFilter();

        ListView brands = panel(filter, 1);
        // Ticking two brands and unticking one leaves only the remaining brand's id, "2"; the
        // memory and battery panels keep labels instead.
        tick(brands, "Norvik", true);
        tick(brands, "Altaro", true);
        tick(brands, "Norvik", false);
        assertEquals("2", FilterActivity.mFilter.brand);
        ListView internal = panel(filter, 3);
        tick(internal, "64 GB", true);
        assertEquals("64 GB", FilterActivity.mFilter.internalMemory);
        ListView screens = panel(filter, 4);
        tick(screens, "3.9 & Below", true);
        tick(screens, "6.0 & above", true);
        // The first and last screen-size options are stored as indices joined by a comma.
        assertEquals("0,5", FilterActivity.mFilter.externalMemory);
        ListView batteries = panel(filter, 5);
        tick(batteries, "5000 mAh", true);
        assertEquals("5000 mAh", FilterActivity.mFilter.battery);

        List<MobileDetail> found = apply(filter);
        // Together these criteria match one phone; its display size is the first word of
        // getDisplaySize, and it must be below 4.0 or at least 6.0.
        assertEquals(1, found.size());
        for (MobileDetail phone : found) {
            assertEquals(2, phone.getBrand().getId());
            assertEquals("64 GB", phone.getInternalMemory());
            assertEquals("5000 mAh", phone.getBattery());
            float size = Float.parseFloat(phone.getDisplaySize().split(" ")[0]);
            assertTrue(size < 4.0 || size >= 6.0);
        }
        // Consumes the intent so the next apply's peek waits for a new one.
        shadowOf(filter).getNextStartedActivity();

        tick(panel(filter, 2), "2 GB", true);
        // Adding 2 GB matches nothing; both sides are copied into ArrayLists so they compare by
        // contents.
        assertEquals(new ArrayList<MobileDetail>(), new ArrayList<>(apply(filter)));
        shadowOf(filter).getNextStartedActivity();

        // Clear shows the price panel again and nulls the criteria; minPrice comes back only
        // later, after which applying returns all 28 phones, and their ticks are checked by
        // scrolling.
        filter.findViewById(R.id.btnClearFilter).performClick();
        waitFor(() -> filter.getSupportFragmentManager().findFragmentById(R.id.flFilterPanel) instanceof PriceFilter);
        assertNull(FilterActivity.mFilter.brand);
        assertNull(FilterActivity.mFilter.ram);
        waitFor(() -> FilterActivity.mFilter.minPrice != null);
        assertEquals(28, apply(filter).size());
        FilterMobileDetailsListFragment all = next(filter, FilterMobileDetailsListFragment.class);
        picksFollowTheRows((RecyclerView) all.findViewById(R.id.rvListOfAllMobiles));
    }

    @Test
    public void aReusedRowShowsItsOwnOptionsTick() throws Exception {
        FilterActivity filter = openFilter();
        // For each panel 1 to 5, the first box is ticked and its row rebound for position 1 and
        // back; the tick must follow the option, not the row view.
        for (int position = 1; position <= 5; position++) {
            ListView options = panel(filter, position);
            ((CheckBox) options.getChildAt(0).findViewById(R.id.text)).setChecked(true);
            assertFalse(reuse(options, 0, 1).isChecked());
            assertTrue(reuse(options, 0, 0).isChecked());
            assertFalse(reuse(options, 0, 1).isChecked());
        }
        // One tick per panel leaves one value in each criterion, and screen size keeps index "0".
        assertEquals(1, FilterActivity.mFilter.brand.split(",").length);
        assertEquals(1, FilterActivity.mFilter.ram.split(",").length);
        assertEquals(1, FilterActivity.mFilter.internalMemory.split(",").length);
        assertEquals("0", FilterActivity.mFilter.externalMemory);
        assertEquals(1, FilterActivity.mFilter.battery.split(",").length);
    }
}
