/*
 * Drives the status saver under Robolectric by clicking the dashboard's Status Saver button, with
 * image and video files written into the WhatsApp status folder on emulated external storage.
 * setUp installs the media provider, creates that folder and grants storage, and each test then
 * adds what it needs: addStatuses writes three files, introSeen stops the intro from opening, and
 * home clicks through to the home screen. Tests click views, read the next started intent from the
 * activity's shadow, and start the target activity themselves when they need its screen. Checks
 * cover the intro, the strip, the recent and saved grids, downloads, sharing, links, the
 * interstitial wait, empty folders and the permission request.
 */
package videoplayer.maxvideoplayer.whatscan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import videoplayer.maxvideoplayer.whatscan.whatsppstatusaver.Circle_Status_View_Activity;
import videoplayer.maxvideoplayer.whatscan.whatsppstatusaver.Introduction_Screen_Activity;
import videoplayer.maxvideoplayer.whatscan.whatsppstatusaver.Status_Home_Activity;
import videoplayer.maxvideoplayer.whatscan.whatsppstatusaver.Video_Status_Saved_Activity;
import videoplayer.maxvideoplayer.whatscan.whatsppstatusaver.WhatsApp_Recent_Status_Activity;

/**
 * The status saver, opened from the dashboard, over status files that the test puts where
 * WhatsApp keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    /**
     * Status folder the home reads from, created in setUp so it exists even in tests that add no
     * files.
     */
    private File statuses;
    /**
     * Folder a download is expected to copy into. setUp does not create it, so the empty-saved
     * test's isDirectory check shows that opening the saved screen creates it.
     */
    private File saved;

    @Before
    public void setUp() throws Exception {
        // Installed before anything else, so it is in place before any activity in a test starts.
        AppFlow.MediaStoreProvider.install();
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        saved = new File(Environment.getExternalStorageDirectory(), "StatusSaver");
        // mkdirs also creates the WhatsApp and Media parents the path needs.
        statuses.mkdirs();
        // Storage starts granted for every test; the permission test denies it again before
        // opening the home.
        AppFlow.grantStorage();
    }

    /**
     * Two images and one video, each with different bytes, so the download test can compare
     * contents and the share loop can find a non-video.
     */
    private void addStatuses() throws Exception {
        Files.write(new File(statuses, "one.jpg").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(statuses, "two.png").toPath(), new byte[]{4, 5});
        Files.write(new File(statuses, "three.mp4").toPath(), new byte[]{6});
    }

    /**
     * commit writes the value synchronously, so it is stored before home() starts the activity;
     * tests that skip this see the intro intent first.
     */
    private static void introSeen() {
        RuntimeEnvironment.getApplication().getSharedPreferences(Status_Home_Activity.MY_PREFS_INTRODUCTION, Context.MODE_PRIVATE)
                .edit().putString(Status_Home_Activity.INTRO_MYKEY, "NotFirtsTime").commit();
    }

    /** The status home, opened by the dashboard's Status Saver button. */
    private static Status_Home_Activity home() {
        Dash_Board_Folder_Activity dashboard = AppFlow.dashboard();
        dashboard.findViewById(R.id.status_saver).performClick();
        return AppFlow.follow(dashboard, Status_Home_Activity.class).get();
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so a second call returns the next
     * intent or null; tests use a null result to show that nothing more was started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Position counts from 0 in the strip's recycler view, and the returned viewer is the one that
     * row's click started.
     */
    private static Circle_Status_View_Activity tapStrip(Status_Home_Activity home, int position) {
        AppFlow.row((RecyclerView) home.findViewById(R.id.horizontal_recycler_view), position).performClick();
        return AppFlow.follow(home, Circle_Status_View_Activity.class).get();
    }

    @Test
    public void firstUseShowsTheIntroOnceAndHowToUseShowsItAgain() {
        Status_Home_Activity home = home();
        // Without introSeen, the first home starts the intro tagged "SPLASH".
        Intent intro = next(home);
        assertEquals("SPLASH", intro.getStringExtra("INTRO"));
        Introduction_Screen_Activity screen = AppFlow.start(Introduction_Screen_Activity.class, intro).get();
        // Two taps on next reach the last page, where the next button is hidden and finish takes
        // over.
        screen.findViewById(R.id.nextonet).performClick();
        screen.findViewById(R.id.nextonet).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.nextonet).getVisibility());
        screen.findViewById(R.id.finishonet).performClick();
        Status_Home_Activity again = AppFlow.follow(screen, Status_Home_Activity.class).get();
        assertTrue(screen.isFinishing());
        // The home reopened after the intro starts no second intro, which shows that finishing it
        // recorded the intro as seen.
        assertNull(next(again));

        again.findViewById(R.id.howtouse).performClick();
        intro = next(again);
        // The how-to-use button opens the same screen tagged "MAIN"; finishing there only closes
        // it and starts nothing.
        assertEquals("MAIN", intro.getStringExtra("INTRO"));
        screen = AppFlow.start(Introduction_Screen_Activity.class, intro).get();
        screen.findViewById(R.id.nextonet).performClick();
        screen.findViewById(R.id.nextonet).performClick();
        screen.findViewById(R.id.finishonet).performClick();
        assertTrue(screen.isFinishing());
        assertNull(next(screen));
    }

    @Test
    public void theStripAndRecentListTheStatusesAndOpenTheViewerAtTheTappedOne() throws Exception {
        addStatuses();
        introSeen();
        Status_Home_Activity home = home();
        // One strip item for each file, the video included.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.horizontal_recycler_view)).getAdapter().getItemCount());
        Circle_Status_View_Activity viewer = tapStrip(home, 2);
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.pager)).getCurrentItem());
        // The viewer is tagged as opened from the main screen; the download button is visible
        // there but invisible when the viewer is opened from the saved screen.
        assertEquals("MainScreen", viewer.getIntent().getStringExtra("current_status"));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.download).getVisibility());
        // Online, the empty banner takes no room: at a phone's size the pager and buttons show.
        View screen = viewer.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // After measuring at 480x800, the pager must have height and the download button must end
        // within the 800 px.
        screen.layout(0, 0, 480, 800);
        assertTrue(viewer.findViewById(R.id.pager).getHeight() > 0);
        int[] download = new int[2];
        viewer.findViewById(R.id.download).getLocationInWindow(download);
        assertTrue(download[1] + viewer.findViewById(R.id.download).getHeight() <= 800);

        home.findViewById(R.id.recent_open).performClick();
        WhatsApp_Recent_Status_Activity recent = AppFlow.follow(home, WhatsApp_Recent_Status_Activity.class).get();
        GridView grid = recent.findViewById(R.id.gridView1);
        assertEquals(3, grid.getAdapter().getCount());
        // getView with a null convertView builds a fresh row, and clicking it runs the click
        // handler the adapter set on it.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent tapped = next(recent);
        // The viewer intent carries the tapped grid index (1 here) and the recent-screen tag.
        assertEquals(1, tapped.getIntExtra("POSITION", -1));
        assertEquals("RecentScreen", tapped.getStringExtra("current_status"));
    }

    /** The media scanner as on a device: it answers on a binder thread, which has no looper. */
    @Implements(MediaScannerConnection.class)
    public static class BinderThreadScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) throws InterruptedException {
            // The callback runs on a new thread without a looper, and join makes scanFile return
            // only after that callback is done, so anything it posts to the main looper is already
            // queued when the test idles it.
            Thread binder = new Thread(() -> callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0]))));
            binder.start();
            binder.join();
        }
    }

    @Test
    @Config(shadows = BinderThreadScanner.class)
    public void downloadSavesTheShownStatusWhichSavedThenLists() throws Exception {
        addStatuses();
        introSeen();
        Status_Home_Activity home = home();
        AppFlow.setOnline(false);
        Circle_Status_View_Activity viewer = tapStrip(home, 0);
        File shown = new File(viewer.getIntent().getStringArrayListExtra("ALLSTATUSURL").get(0));
        // Set to 1 so the check below shows the download click advanced it by one, to 2.
        Splash_Screen_Activity.status_ads_veriable_check = 1;
        viewer.findViewById(R.id.download).performClick();
        assertEquals(2, Splash_Screen_Activity.status_ads_veriable_check);
        // The copy keeps the shown file's name and has the same bytes.
        assertArrayEquals(Files.readAllBytes(shown.toPath()), Files.readAllBytes(new File(saved, shown.getName()).toPath()));
        // The toast is only checked after the main looper runs what the scan callback posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.saved_open).performClick();
        Video_Status_Saved_Activity savedScreen = AppFlow.follow(home, Video_Status_Saved_Activity.class).get();
        GridView grid = savedScreen.findViewById(R.id.gridView1);
        // The download above is the saved folder's only file.
        assertEquals(1, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        Circle_Status_View_Activity savedViewer = AppFlow.follow(savedScreen, Circle_Status_View_Activity.class).get();
        assertEquals(View.INVISIBLE, savedViewer.findViewById(R.id.download).getVisibility());
    }

    @Test
    public void shareSendsTheFileThroughAChooserAndWhatsAppNeedsTheApp() throws Exception {
        addStatuses();
        introSeen();
        Status_Home_Activity home = home();
        ArrayList<String> paths = null;
        Circle_Status_View_Activity viewer;
        int position = -1;
        // Taps strip positions 0, 1 and so on until the shown file is not an .mp4. The strip order
        // comes from the app's file list, not from write order, and with only one video of three
        // files this stops by position 1.
        do {
            viewer = tapStrip(home, ++position);
            paths = viewer.getIntent().getStringArrayListExtra("ALLSTATUSURL");
        } while (paths.get(position).endsWith(".mp4"));
        viewer.findViewById(R.id.share).performClick();
        Intent chooser = next(viewer);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and its stream is the file URI
        // of the shown path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(paths.get(position))), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // No WhatsApp package is installed in the test's package manager, so the go-to-app button
        // starts nothing.
        viewer.findViewById(R.id.gotoapp).performClick();
        assertNull(next(viewer));
    }

    @Test
    public void rateShareAppAndRemoveAdsStartTheirIntents() {
        introSeen();
        Status_Home_Activity home = home();
        home.findViewById(R.id.rateapp).performClick();
        // The rate and share intents are built from the app's own package name.
        assertEquals("http://play.google.com/store/apps/details?id=" + home.getPackageName(), next(home).getDataString());
        home.findViewById(R.id.shareapp).performClick();
        Intent share = next(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(home.getPackageName()));
        home.findViewById(R.id.removeads).performClick();
        // Remove-ads opens the policy link held in ApiClient.
        assertEquals(ApiClient.video_player_Policy_P, next(home).getDataString());
    }

    @Test
    public void savedWaitsForTheInterstitialThenOpensOnce() {
        introSeen();
        Status_Home_Activity home = home();
        home.findViewById(R.id.saved_open).performClick();
        // The loading dialog shows and no screen starts until the interstitial's load is answered.
        // InterstitialAd answers with no fill by posting to the main looper, so the start waits
        // for idle.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(next(home));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals(Video_Status_Saved_Activity.class.getName(), next(home).getComponent().getClassName());
        // The second null shows that the saved screen was started only once.
        assertNull(next(home));
    }

    @Test
    public void withoutStatusesRecentAndSavedShowTheirEmptyMessage() {
        introSeen();
        Status_Home_Activity home = home();
        home.findViewById(R.id.recent_open).performClick();
        Activity recent = AppFlow.follow(home, WhatsApp_Recent_Status_Activity.class).get();
        assertEquals("There is no any recent stories", ((TextView) recent.findViewById(R.id.msg)).getText().toString());
        assertEquals(View.GONE, recent.findViewById(R.id.gridView1).getVisibility());

        AppFlow.setOnline(false);
        home.findViewById(R.id.saved_open).performClick();
        Activity savedScreen = AppFlow.follow(home, Video_Status_Saved_Activity.class).get();
        // Opening the saved screen creates the saved folder when it is missing.
        assertTrue(saved.isDirectory());
        assertEquals(View.VISIBLE, savedScreen.findViewById(R.id.msg).getVisibility());
        assertEquals(savedScreen.getString(R.string.no_saved_status), ((TextView) savedScreen.findViewById(R.id.msg)).getText().toString());
        assertEquals(View.GONE, savedScreen.findViewById(R.id.gridView1).getVisibility());
    }

    @Test
    public void withoutPermissionTheHomeAsksAndFillsTheStripOnceGranted() throws Exception {
        addStatuses();
        introSeen();
        // Denied after setUp's grant, so the home has to ask for the permission itself.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Status_Home_Activity home = home();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // No adapter is set on the strip until the permission arrives.
        assertNull(((RecyclerView) home.findViewById(R.id.horizontal_recycler_view)).getAdapter());

        AppFlow.grantStorage();
        // The result is delivered by hand with request code 2; the strip fills only if that code
        // matches the one the home handles.
        home.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.horizontal_recycler_view)).getAdapter().getItemCount());
    }
}
