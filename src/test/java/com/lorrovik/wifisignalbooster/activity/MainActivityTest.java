/*
 * Drives the main screen under Robolectric. Each test fakes the system state it needs: a Wi-Fi
 * connection through TestSupport.connectWifi, or handlers the package manager can resolve through
 * resolvable. It then builds MainActivity and acts through its data binding, toolbar menu, dialogs
 * and back key, and checks views, toasts, dialogs and started intents. Timed behaviour is reached
 * by moving the paused main looper's clock with idleFor, not by sleeping. Some tests build a
 * second activity and expect choices made in the first to stay in force, such as the hidden dot
 * and the ended rating prompts.
 */
package com.lorrovik.wifisignalbooster.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lorrovik.wifisignalbooster.R;
import com.lorrovik.wifisignalbooster.TestSupport;
import com.lorrovik.wifisignalbooster.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Advances the main looper's fake clock by millis and runs every task due by then, so delays
     * and animations complete with no real waiting.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Robolectric resolves no activity for an intent unless one is registered like this. The tests
     * rely on that to reach the screen's fallbacks. The handler's class name is only packageName
     * plus ".Handler".
     */
    private static void resolvable(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Handler";
        PackageManager pm = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void connectedScreenShowsTheConnection() throws Exception {
        // -50 dBm is set before the build, so the screen starts already connected.
        TestSupport.connectWifi(-50);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding b = TestSupport.binding(main);

        assertEquals(View.VISIBLE, b.tvWifiSsid.getVisibility());
        assertEquals("HomeNet", b.tvWifiSsid.getText().toString());
        // The BSSID shows in upper case, although connectWifi set it in lower case.
        assertEquals("AA:BB:CC:DD:EE:FF", b.tvMac.getText().toString());
        assertEquals("72 Mbps", b.tvSpeed.getText().toString());
        assertEquals("5180 MHz", b.tvFrequency.getText().toString());
        // 5180 MHz gives channel 36, the same mapping UtilRulesTest checks.
        assertEquals("36", b.tvChannel.getText().toString());
        assertEquals("192.168.1.23", b.tvIp.getText().toString());
        // A connected start shows no dialog. Without Wi-Fi a tip dialog appears on start, which
        // the next test and backAsksForRatingUntilTwoDeclines rely on.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notConnectedHidesSsidAndTipOpensWifiPicker() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, TestSupport.<ActivityMainBinding>binding(main).tvWifiSsid.getVisibility());

        resolvable(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK), "com.android.settings");
        // No Wi-Fi was faked, so the latest dialog is the tip shown at start.
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so anything the click posted to the main looper runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void wifiListFallsBackToSettingsThenToast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.support.v7.widget.Toolbar toolbar = TestSupport.<ActivityMainBinding>binding(main).viewTitle.titleBar;

        // Nothing resolves yet, neither the Wi-Fi picker nor Wi-Fi settings, so the item starts
        // nothing and shows the not-found toast.
        toolbar.getMenu().performIdentifierAction(R.id.menu_wifi_list, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.wifi_list_not_found), ShadowToast.getTextOfLatestToast());

        // Only settings is made resolvable. The second tap must therefore land on the settings
        // fallback.
        resolvable(new Intent(Settings.ACTION_WIFI_SETTINGS), "com.android.settings");
        toolbar.getMenu().performIdentifierAction(R.id.menu_wifi_list, 0);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void gaugeRunsIntroThenFollowsRssi() throws Exception {
        WifiInfo wifi = TestSupport.connectWifi(-50);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ActivityMainBinding b = TestSupport.binding(main);

        // At 600 ms the gauge is still in its intro and reads 99. By 1300 ms the intro is over and
        // the gauge shows the live reading.
        idleFor(600);
        assertEquals(99f, b.avProgressSignal.getModels().get(0).getProgress(), 0f);
        idleFor(700);
        assertEquals("-50 dbm", b.tvSignal.getText().toString());
        // -50 dBm shows as 95 percent with a yellow gauge, and the move tip toast has appeared.
        assertEquals("95", b.tvSignalPercent.getText().toString());
        assertEquals(95f, b.avProgressSignal.getModels().get(0).getProgress(), 0f);
        assertEquals(main.getResources().getColor(R.color.yellow), b.avProgressSignal.getModels().get(0).getColor());
        assertEquals(main.getString(R.string.main_move_tip), ShadowToast.getTextOfLatestToast());

        shadowOf(wifi).setRssi(-80);
        // The changed RSSI is announced with RSSI_CHANGED_ACTION, as the system would do. The test
        // then allows 100 ms of looper time before checking.
        main.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        idleFor(100);
        assertEquals("-80 dbm", b.tvSignal.getText().toString());
        // -80 dBm gives 20 percent, and the colour changes from yellow to origin between -50 and
        // -80.
        assertEquals(20f, b.avProgressSignal.getModels().get(0).getProgress(), 0f);
        assertEquals(main.getResources().getColor(R.color.origin), b.avProgressSignal.getModels().get(0).getColor());

        // Pausing, resuming and waiting past the intro again must not show the move tip a second
        // time; the count of toasts shown stays 1.
        controller.pause().resume();
        idleFor(1300);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void rssiBandsGivePercent() throws Exception {
        WifiInfo wifi = TestSupport.connectWifi(-50);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits out the intro so the percent text follows the live reading.
        idleFor(1300);
        // RSSI and expected percent on each side of the band edges. Their endpoints imply about 1
        // point per dB from -56 to -65, 4 per dB from -66 to -80 (76 down to 20) and 2 per dB from
        // -81 to -90 (18 down to 0). Anything from -90 down gives 0.
        int[][] rssiToPercent = {{-55, 94}, {-56, 89}, {-65, 80}, {-66, 76}, {-80, 20}, {-81, 18}, {-90, 0}, {-95, 0}};
        for (int[] pair : rssiToPercent) {
            shadowOf(wifi).setRssi(pair[0]);
            main.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
            idleFor(10);
            assertEquals("rssi " + pair[0], String.valueOf(pair[1]), TestSupport.<ActivityMainBinding>binding(main).tvSignalPercent.getText().toString());
        }
        shadowOf(wifi).setRssi(-30);
        main.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        idleFor(10);
        String strongest = TestSupport.<ActivityMainBinding>binding(main).tvSignalPercent.getText().toString();
        // At -30 dBm either 99 or 100 passes, so the test leaves the exact top of the scale open.
        assertTrue(strongest, strongest.equals("99") || strongest.equals("100"));
    }

    @Test
    public void menuItemsReachTheirTargetsAndHideTheDot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.support.v7.widget.Toolbar toolbar = TestSupport.<ActivityMainBinding>binding(main).viewTitle.titleBar;
        // The dot shows on a fresh start once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, TestSupport.<ActivityMainBinding>binding(main).viewDot.getVisibility());

        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_about, 0));
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.version_info_default) + "1.0.10", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // Opening About is what hides the dot.
        assertEquals(View.GONE, TestSupport.<ActivityMainBinding>binding(main).viewDot.getVisibility());

        toolbar.getMenu().performIdentifierAction(R.id.menu_share_us, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent as EXTRA_INTENT, which is how
        // Intent.createChooser wraps it.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.lorrovik.wifisignalbooster"));

        // Rate us starts the store's web address with no handler registered. The market intent
        // further down needs the store app to resolve.
        toolbar.getMenu().performIdentifierAction(R.id.menu_rate_us, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.lorrovik.wifisignalbooster",
                shadowOf(main).getNextStartedActivity().getDataString());

        // The other app opens through its launcher intent, and it resolves only because of the
        // registration on the next line.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.wifirouter.whousemywifi");
        resolvable(launcher, "com.wifirouter.whousemywifi");
        toolbar.getMenu().performIdentifierAction(R.id.menu_wifi_thief, 0);
        assertEquals("com.wifirouter.whousemywifi", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());

        resolvable(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.emptyfolder.emptyfoldercleaner")).setPackage("com.android.vending"), "com.android.vending");
        // The market intent is pinned to the store package; only that pinned form is made
        // resolvable here.
        toolbar.getMenu().performIdentifierAction(R.id.menu_empty_folder, 0);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.emptyfolder.emptyfoldercleaner", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        // A second activity in the same test keeps the dot hidden, so the dismissal outlives the
        // activity that recorded it.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, TestSupport.<ActivityMainBinding>binding(again).viewDot.getVisibility());
    }

    @Test
    public void backAsksForRatingUntilTwoDeclines() {
        // Two rounds: each new activity asks for a rating on back instead of closing, then closes
        // once tv_no is tapped.
        for (int decline = 1; decline <= 2; decline++) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.onBackPressed();
            assertFalse(main.isFinishing());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
            assertTrue(main.isFinishing());
        }
        // Clearing the dialog record makes any new rating dialog the latest one. After two
        // declines, back closes at once, and the latest dialog is still the Wi-Fi tip shown at
        // start.
        ShadowDialog.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog wifiTip = ShadowDialog.getLatestDialog();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(wifiTip, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateSureWithoutStoreToastsAndEndsPrompts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // No store app resolves, so tv_sure can only toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(main.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());

        // After that one attempt to rate, back closes at once with no new prompt.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateSureOpensTheStoreApp() {
        // Registered before the build. Only the market intent pinned to the store package
        // resolves.
        resolvable(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lorrovik.wifisignalbooster")).setPackage("com.android.vending"), "com.android.vending");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.lorrovik.wifisignalbooster", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }
}
