/*
 * Tests for the VIP screen against the test billing store: BillingStore.own and setUnreachable set
 * what the store answers before the screen opens. open builds the screen and idles the main looper
 * so the store's replies have been applied before the checks. Each test checks which layout is
 * shown and whether SharedPrefsStore records VIP; resetStore clears the store after every test.
 */
package com.torvozo.videotoaudio.audioeditor.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.android.billingclient.api.BillingStore;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;
import com.videotoaudio.videotomp3.R;
import host.StartRunner;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import settings.SharedPrefsStore;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void resetStore() {
        BillingStore.reset();
    }

    @Test
    public void homeOpensVipWithThePriceAndBuyingEndsCancelled() throws Exception {
        Activity home = StartRunner.follow(app, new Intent(app, MainActivity.class));
        home.findViewById(R.id.btnPro).performClick();
        VipActivity vip = open(Shadows.shadowOf(home).getNextStartedActivity());
        assertTrue(vip.findViewById(R.id.layoutContent).isShown());
        // The price comes from the store and is put into the vip_value string.
        assertEquals(vip.getString(R.string.vip_value, "$1.99"),
                ((TextView) vip.findViewById(R.id.tvVipValue)).getText().toString());

        vip.findViewById(R.id.btnBuyNow).performClick();
        // The purchase result arrives on the main looper, so it is idled before the toast is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(vip.getString(R.string.transaction_failed_title), ShadowToast.getTextOfLatestToast());
        assertFalse(vip.findViewById(R.id.layoutIsVip).isShown());
        // A failed purchase leaves VIP unset in the app's preferences.
        assertFalse(new SharedPrefsStore(app).isVip());
    }

    @Test
    public void aPurchaseTheStoreHoldsShowsIsVip() throws Exception {
        // An owned purchase is loaded when the screen opens, so the screen shows the VIP state and
        // saves it.
        BillingStore.own("one_week_non_consume", "inapp");
        VipActivity vip = open(new Intent(app, VipActivity.class));
        assertTrue(vip.findViewById(R.id.layoutIsVip).isShown());
        assertFalse(vip.findViewById(R.id.layoutContent).isShown());
        assertTrue(new SharedPrefsStore(app).isVip());
    }

    @Test
    public void anUnreachableStoreShowsTheErrorAndTryAgainReloads() throws Exception {
        BillingStore.setUnreachable(true);
        VipActivity vip = open(new Intent(app, VipActivity.class));
        assertTrue(vip.findViewById(R.id.layoutError).isShown());
        assertFalse(vip.findViewById(R.id.layoutContent).isShown());

        BillingStore.setUnreachable(false);
        vip.findViewById(R.id.btn_try_again).performClick();
        // Tapping try again shows loading at once; the content appears only after the looper is
        // idled.
        assertTrue(vip.findViewById(R.id.layoutLoading).isShown());
        ShadowLooper.idleMainLooper();
        assertTrue(vip.findViewById(R.id.layoutContent).isShown());
        assertEquals(View.GONE, vip.findViewById(R.id.layoutError).getVisibility());
    }

    private static VipActivity open(Intent intent) {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        // Without this idle, store replies posted to the main looper would not yet be applied.
        ShadowLooper.idleMainLooper();
        return vip;
    }
}
