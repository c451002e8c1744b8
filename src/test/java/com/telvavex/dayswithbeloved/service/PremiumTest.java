/*
 * Drives the ad and purchase flow through real HomeActivity and MainActivity instances under
 * Robolectric. In this build every ad load fails and reports "No ad network is here". A purchase
 * arrives only by calling PurchaseService.onPurchasesUpdated directly. The main looper is idled
 * after each step, because posted work such as ad load failures runs only then. Each test first
 * resets the singletons, since PurchaseService, AdService and SettingRepository are reached
 * through getInstance and carry the premium state between activities.
 */
package com.telvavex.dayswithbeloved.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationView;
import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.TestSupport;
import com.telvavex.dayswithbeloved.activity.BaseActivity;
import com.telvavex.dayswithbeloved.activity.HomeActivity;
import com.telvavex.dayswithbeloved.activity.MainActivity;
import com.telvavex.dayswithbeloved.listener.PurchaseState;
import com.telvavex.dayswithbeloved.repository.SettingRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        // Robolectric runs posted tasks only when the looper is idled, so this flushes every
        // queued callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Menu drawer(BaseActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    private static boolean logged(String tag, String text) {
        // ShadowLog keeps the log calls made during the test. This helper searches the messages
        // under one tag for a fragment.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /** The only way to a purchase here: the test hands Billing's callback a bought purchase. */
    private void buy() throws Exception {
        // purchaseState 0 is read by Billing's Purchase as purchased rather than pending, so the
        // service treats this as a completed purchase.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.telvavex.dayswithbeloved\","
                + "\"productId\":\"remove_ads\",\"purchaseTime\":1700000000000,\"purchaseState\":0,"
                + "\"purchaseToken\":\"t\",\"quantity\":1,\"acknowledged\":true}", "signature");
        PurchaseService.getInstance(app).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        // Idling lets any work posted by the update reach the open activities before the
        // assertions run.
        idle();
    }

    @Test
    public void unpaidStartShowsTheAdsAndOffersThePurchase() {
        List<PurchaseState> events = new ArrayList<>();
        // events::add records every state that the service reports, including the one given on
        // registration (see the last test).
        PurchaseService.getInstance(app).addListener(events::add);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();

        assertFalse(SettingRepository.getInstance(app).getUserData().getPremium());
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.buy_now_wrapper).getVisibility());
        assertTrue(drawer(home).findItem(R.id.remove_adds).isVisible());
        // The banner's load failure is posted, so this check passes only after the idle above.
        assertTrue(logged("ADTAG", "No ad network is here"));

        // The list is cleared so that only the two purchase entry points are counted. With nothing
        // bought, each entry point reports one PURCHASE_NOTFOUND.
        events.clear();
        home.findViewById(R.id.buy_now_but).performClick();
        home.onNavigationItemSelected(drawer(home).findItem(R.id.remove_adds));
        assertEquals(List.of(PurchaseState.PURCHASE_NOTFOUND, PurchaseState.PURCHASE_NOTFOUND), events);

        // An unpaid user gets an interstitial attempt. Its load fails and is logged under the
        // AdService tag.
        AdService.getInstance(app).tryInterstitial(home);
        idle();
        assertTrue(logged("AdService", "No ad network is here"));
    }

    @Test
    public void aPurchaseHidesTheAdsOnBothScreensAndIsStored() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Buying after both screens are set up shows that the purchase reaches already-open
        // activities, not only ones created later.
        buy();

        assertTrue(SettingRepository.getInstance(app).getUserData().getPremium());
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.buy_now_wrapper).getVisibility());
        assertFalse(drawer(home).findItem(R.id.remove_adds).isVisible());
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
        assertFalse(drawer(main).findItem(R.id.remove_adds).isVisible());

        ShadowLog.clear();
        AdService.getInstance(app).tryInterstitial(main);
        idle();
        // For a premium user no interstitial is tried, so nothing mentioning Interstitial is
        // logged after the clear.
        assertFalse(logged("AdService", "Interstitial"));
    }

    @Test
    public void onlyCancelAndNotFoundCountAsUnpaid() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PurchaseState[] states = {PurchaseState.PURCHASED, PurchaseState.PURCHASE_CANCELLED,
                PurchaseState.UNKNOWN, PurchaseState.PURCHASE_NOTFOUND};
        // UNKNOWN counts as premium; only cancelled and not-found take premium away. The expected
        // values alternate, so each step must change the state rather than keep the last one, both
        // on the activity and in the stored UserData.
        boolean[] premium = {true, false, true, false};
        for (int i = 0; i < states.length; i++) {
            home.onPurchaseEvent(states[i]);
            idle();
            assertEquals(states[i].name(), premium[i], home.isPremium());
            assertEquals(premium[i], SettingRepository.getInstance(app).getUserData().getPremium());
        }
    }

    @Test
    public void drawerHidesTheBannerUntilItIsClosedAgain() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View banner = home.findViewById(R.id.adView);
        // Opening the drawer hides the banner at once, and idling the looper does not bring it
        // back while the drawer stays open.
        drawer.openDrawer(GravityCompat.START);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        idle();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        drawer.closeDrawer(GravityCompat.START);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // With the static showAdd false, closing the drawer leaves the banner INVISIBLE.
        BaseActivity.showAdd = false;
        drawer.openDrawer(GravityCompat.START);
        drawer.closeDrawer(GravityCompat.START);
        idle();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void adVisibilityFollowsTheRequestOnlyForUnpaidUsers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // A hide request gives GONE, whereas the drawer gives INVISIBLE.
        main.setAddVisibility(false);
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
        main.setAddVisibility(true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());

        // Once the user has purchased, a request to show the banner is ignored.
        main.onPurchaseEvent(PurchaseState.PURCHASED);
        idle();
        main.setAddVisibility(true);
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void aListenerAddedLaterGetsTheLastState() throws Exception {
        PurchaseService service = PurchaseService.getInstance(app);
        List<PurchaseState> late = new ArrayList<>();
        // Registering a listener delivers the last known state at once: here PURCHASE_NOTFOUND,
        // since nothing has been bought.
        service.addListener(late::add);
        assertEquals(List.of(PurchaseState.PURCHASE_NOTFOUND), late);

        buy();
        List<PurchaseState> later = new ArrayList<>();
        // After a purchase, a new listener gets only PURCHASED, not the earlier states.
        service.addListener(later::add);
        assertEquals(List.of(PurchaseState.PURCHASED), later);
    }
}
