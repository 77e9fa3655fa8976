/*
 * The start, run by name (not one of the tests): the stand-in back end on this machine and
 * MainActivity, the launcher, opened under Robolectric; prints what the home screen shows.
 */
package com.branevan.mobile;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.branevan.mobile.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStart extends ShopTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rvTopBrands);
        waitFor(() -> grid.getAdapter() != null);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 100000);
        System.out.println("Home screen: " + grid.getAdapter().getItemCount() + " brands");
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  " + ((TextView) grid.getChildAt(i).findViewById(R.id.tvBrandName)).getText());
        }
    }
}
