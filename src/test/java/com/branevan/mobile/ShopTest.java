/*
 * Base of the app's tests: the stand-in back end on this machine, the app under Robolectric, and
 * a wait that lets the main looper run the back end's replies.
 */
package com.branevan.mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.branevan.mobile.util.Constants;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        try {
            ShopBackend.start(8089);
        } catch (BindException alreadyServing) {
            // started by an earlier test class of this run
        }
    }

    @Before
    public void clearComparePicks() {
        Constants.mobileDetails.clear();
    }

    /** Runs the main looper until the condition holds, for ten seconds at the most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
