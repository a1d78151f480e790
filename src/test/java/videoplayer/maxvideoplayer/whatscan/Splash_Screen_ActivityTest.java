/*
 * Robolectric tests of the launch path. The launcher intent must resolve to
 * Splash_Screen_Activity, which stores the configuration fetched from a local ConfigServer in the
 * ads preferences and then opens the dashboard. The server listens on the port of the
 * ads.api.base_url property and serves the JSON file named by config.server.data. One server lives
 * for the whole class, while a test may point it at another file. Robolectric gives each test a
 * fresh application, so the preferences start empty.
 */
package videoplayer.maxvideoplayer.whatscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import configserver.ConfigServer;

/**
 * The app's start. The launcher activity asks the configuration server stand-in of
 * stubs/server, which listens where the system property ads.api.base_url points.
 */
@RunWith(RobolectricTestRunner.class)
public class Splash_Screen_ActivityTest {

    /** Server key and the preference key it is stored under. */
    private static final String[][] KEYS = {
            {"Admob_Ads_Banner_ID", "BANNER"}, {"Admob_Ads_Interstitial_ID", "INTERSTITIAL"},
            {"StartApp_AdsID", "STARTAPPADSID"}, {"Facebook_Ads_Banner_ID", "FBADSBANNER"},
            {"Facebook_Ads_Banner_ID1", "FBADSBANNER1"}, {"Facebook_Ads_Interstitial_ID", "FBADSINTERSTITIAL"},
            {"Facebook_Ads_Interstitial_ID1", "FBADSINTERSTITIAL1"}, {"Facebook_Ads_Interstitial_ID2", "FBADSINTERSTITIAL2"},
            {"Facebook_Ads_Native_ID", "FBADSNATIVE"}, {"Facebook_Ads_Native_ID1", "FBADSNATIVE1"},
            {"Admob_Ads_Appli_ID", "ADMOB_APP_ID"}, {"is_Active", "APP_IS_ACTIVE"},
            {"new_app_pkg", "APP_NEW_PACKAGE"}, {"update_app_msg", "APP_UPDATE_MASSAGE"}};
    /**
     * The JSON file served by default. Tests also read it to get the expected values.
     */
    private static final Path DATA = Paths.get(System.getProperty("config.server.data"));
    private static ConfigServer server;

    @Before
    public void startServer() throws IOException {
        // Created once and kept in the static field across tests; stopServer closes it after the
        // last test.
        if (server == null) {
            server = new ConfigServer(URI.create(System.getProperty("ads.api.base_url")).getPort(), DATA);
        }
        // Reset before every test, because one test points the server at a modified copy.
        server.setDataFile(DATA);
        // Granted so the dashboard that the launch opens can scan its folders.
        AppFlow.grantStorage();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
    }

    /** Starts the launcher activity as the host does, then the screen that it opens. */
    private Activity launch() throws InterruptedException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolved through the package manager, so the manifest's launcher entry is checked.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertNotNull("no launcher activity", launcher);
        assertEquals(Splash_Screen_Activity.class.getName(), launcher.activityInfo.name);
        Activity splash = AppFlow.start(Splash_Screen_Activity.class, main).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The looper is pumped until the splash finishes, for up to 10 s, which gives the server's
        // answer time to arrive.
        AppFlow.idleUntil(splash::isFinishing);
        return AppFlow.follow(splash, Dash_Board_Folder_Activity.class).get();
    }

    private static SharedPreferences prefs() {
        return AdsPreferences.adsgetPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void launchStoresTheServersConfigurationAndOpensTheDashboard() throws Exception {
        launch();
        String data = new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8);
        org.json.JSONObject app = new org.json.JSONObject(data).getJSONObject("fullhdmax_api_master");
        for (String[] key : KEYS) {
            // The preference key is the assertion message, so a failure names the entry that
            // differs.
            assertEquals(key[1], app.getString(key[0]), prefs().getString(key[1], null));
        }
    }

    @Test
    public void aWifiOnlyDeviceStillFetchesTheConfiguration() throws Exception {
        AppFlow.setOnline(true);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Removing the mobile entry leaves only Wi-Fi connected.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        launch();
        assertEquals("admob-banner-1", prefs().getString("BANNER", null));
    }

    @Test
    public void unknownAppOrMissingKeyStoresNothingAndStillOpensTheDashboard() throws Exception {
        File file = File.createTempFile("ads", ".json");
        String data = new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8);
        // Renaming the app's object leaves no entry for this app in the served JSON.
        Files.write(file.toPath(), data.replace("fullhdmax_api_master", "another_app").getBytes(StandardCharsets.UTF_8));
        server.setDataFile(file.toPath());
        launch();
        // Nothing at all is stored when the app's object is missing.
        assertTrue(prefs().getAll().isEmpty());

        // Renaming one key while the object stays means that no preference is stored, not only the
        // renamed one.
        Files.write(file.toPath(), data.replace("\"StartApp_AdsID\"", "\"Other_ID\"").getBytes(StandardCharsets.UTF_8));
        launch();
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void offlineOpensTheDashboardAfterTheDelayWithoutARequest() {
        AppFlow.setOnline(false);
        Activity splash = AppFlow.start(Splash_Screen_Activity.class, new Intent()).get();
        // Opened within the delay's own looper pass: no answer from a server is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Dash_Board_Folder_Activity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // No server answer was read, so no preference exists.
        assertTrue(prefs().getAll().isEmpty());
    }
}
