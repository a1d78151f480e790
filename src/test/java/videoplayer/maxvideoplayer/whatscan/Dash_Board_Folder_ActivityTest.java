/*
 * Robolectric tests of the dashboard and a folder's video list, driven through AppFlow from the
 * splash onward. Every test starts with three media rows, two under /sdcard/Movies and one under
 * /sdcard/Camera. They are interleaved so that the grouping, the folder order and the order of
 * videos within a folder all show in the results. Tests that expect folders grant storage before
 * the dashboard starts, because the dashboard lists them only once permission is held.
 */
package videoplayer.maxvideoplayer.whatscan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The dashboard's folders and a folder's video list, with the media rows that the test puts in
 * the device's media store.
 */
@RunWith(RobolectricTestRunner.class)
public class Dash_Board_Folder_ActivityTest {

    @Before
    public void addVideos() {
        AppFlow.MediaStoreProvider.install();
        // Added in the order Movies, Camera, Movies, so the folders come out as Movies then Camera
        // in first-seen order, and Movies holds Alpha then Beta.
        AppFlow.MediaStoreProvider.add("/sdcard/Movies/alpha.mp4", "Alpha", 65000);
        AppFlow.MediaStoreProvider.add("/sdcard/Camera/gamma.mp4", "Gamma", 3723000);
        AppFlow.MediaStoreProvider.add("/sdcard/Movies/beta.mp4", "Beta", 5000);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String[] titles(RecyclerView list) {
        String[] titles = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = text(AppFlow.row(list, i), R.id.video_title);
        }
        return titles;
    }

    private static Video_List_Details_Activity openFolder(int position) {
        AppFlow.grantStorage();
        Dash_Board_Folder_Activity dashboard = AppFlow.dashboard();
        // Clicks the laid-out folder row, then starts the next screen from the intent that click
        // sent.
        AppFlow.row((RecyclerView) dashboard.findViewById(R.id.rvFolders), position).performClick();
        return AppFlow.follow(dashboard, Video_List_Details_Activity.class).get();
    }

    @Test
    public void dashboardListsTheFoldersOfTheScannedVideos() {
        AppFlow.grantStorage();
        RecyclerView folders = AppFlow.dashboard().findViewById(R.id.rvFolders);
        // Three videos in two parent directories give two folders.
        assertEquals(2, folders.getAdapter().getItemCount());
        assertEquals("Movies", text(AppFlow.row(folders, 0), R.id.folder_name));
        assertEquals("Camera", text(AppFlow.row(folders, 1), R.id.folder_name));
        assertEquals("/sdcard/Camera", FolderAdapter.Player_Item_Capacitor_FilteredList.get(1).getPath());
        // The scan is expected to have made two queries and to have closed both cursors.
        assertScanClosedItsCursors(2);
    }

    private static void assertScanClosedItsCursors(int count) {
        assertEquals(count, AppFlow.MediaStoreProvider.cursors.size());
        for (Cursor cursor : AppFlow.MediaStoreProvider.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void folderListShowsItsVideosAndSearchesThemByTitle() throws Exception {
        Video_List_Details_Activity list = openFolder(0);
        RecyclerView videos = list.findViewById(R.id.rvList);
        assertEquals("Movies", ((TextView) list.findViewById(R.id.title)).getText().toString());
        assertArrayEquals(new String[]{"Alpha", "Beta"}, titles(videos));
        // Alpha's 65000 ms is shown as minutes and seconds.
        assertEquals("1:05", text(AppFlow.row(videos, 0), R.id.video_duration));

        list.findViewById(R.id.search).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.serach_view).getVisibility());
        EditText search = list.findViewById(R.id.search_text);
        search.setText("BET");
        // Filtering runs on a worker thread, so the list is polled until the result is published.
        // "BET" matches Beta regardless of case.
        AppFlow.idleUntil(() -> videos.getAdapter().getItemCount() == 1);
        assertArrayEquals(new String[]{"Beta"}, titles(videos));
        // The static list the player reads follows the filter.
        assertEquals("Beta", VideoFolderAdapter.Video_File_Capacitor_FilteredList.get(0).getTitle());

        list.findViewById(R.id.close).performClick();
        // Closing the search clears the typed text, and the empty query brings both videos back.
        assertEquals("", search.getText().toString());
        AppFlow.idleUntil(() -> videos.getAdapter().getItemCount() == 2);

        search.setText("alp");
        AppFlow.idleUntil(() -> videos.getAdapter().getItemCount() == 1);
        // With the search open, back closes it and restores the full list instead of leaving the
        // screen.
        list.onBackPressed();
        assertEquals(View.GONE, list.findViewById(R.id.serach_view).getVisibility());
        assertFalse(list.isFinishing());
        assertArrayEquals(new String[]{"Alpha", "Beta"}, titles((RecyclerView) list.findViewById(R.id.rvList)));
        assertEquals(2, VideoFolderAdapter.Video_File_Capacitor_FilteredList.size());
    }

    @Test
    public void refreshScansTheFolderAgain() throws Exception {
        Video_List_Details_Activity list = openFolder(0);
        AppFlow.MediaStoreProvider.add("/sdcard/Movies/delta.mp4", "Delta", 1000);
        AppFlow.MediaStoreProvider.add("/sdcard/Other/omega.mp4", "Omega", 1000);
        list.findViewById(R.id.refresh).performClick();
        // 2.5 s of looper time let any delayed step of the refresh run before the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        RecyclerView videos = list.findViewById(R.id.rvList);
        AppFlow.idleUntil(() -> videos.getAdapter().getItemCount() == 3);
        // Delta joins Movies, while Omega in /sdcard/Other stays out, because the refresh lists
        // only this folder.
        assertArrayEquals(new String[]{"Alpha", "Beta", "Delta"}, titles(videos));
        // The latest dialog is no longer showing once the refresh is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTapOnAVideoStartsThePlayerAtItsRow() {
        Video_List_Details_Activity list = openFolder(0);
        AppFlow.row((RecyclerView) list.findViewById(R.id.rvList), 1).performClick();
        Intent player = shadowOf(list).getNextStartedActivity();
        assertEquals(Video_Player_View_Activity.class.getName(), player.getComponent().getClassName());
        // Tapping row 1 sends the "video_folder" action with position 1.
        assertEquals("video_folder", player.getAction());
        assertEquals(1, player.getIntExtra("position", -1));
    }

    @Test
    public void theBannerSlotIsHiddenOnceTheBannerAnswers() {
        // Opens the Camera folder, which is row 1 on the dashboard.
        Video_List_Details_Activity list = openFolder(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.findViewById(R.id.adViewRel).getVisibility());
    }

    @Test
    public void withoutStoragePermissionItAsksAndListsNothingUntilGranted() {
        Dash_Board_Folder_Activity dashboard = AppFlow.dashboard();
        RecyclerView folders = dashboard.findViewById(R.id.rvFolders);
        // While permission is missing, no adapter is set at all, not even an empty one.
        assertNull(folders.getAdapter());
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(dashboard).getLastRequestedPermission().requestedPermissions);

        AppFlow.grantStorage();
        // The grant callback is called directly with request code 1 and both results granted. The
        // dashboard checks only the first result.
        dashboard.onRequestPermissionsResult(1, shadowOf(dashboard).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(2, folders.getAdapter().getItemCount());
    }

    @Test
    public void aRowWithoutAPathEndsTheScanAndClosesItsCursor() {
        AppFlow.MediaStoreProvider.add(null, "Broken", 1000);
        AppFlow.grantStorage();
        // The fourth row has a null path, yet the first three rows still give two folders. Only
        // one cursor is recorded, and it is closed.
        assertEquals(2, ((RecyclerView) AppFlow.dashboard().findViewById(R.id.rvFolders)).getAdapter().getItemCount());
        assertScanClosedItsCursors(1);
    }

    @Test
    public void noVideosGiveAnEmptyList() {
        AppFlow.MediaStoreProvider.videos.clear();
        AppFlow.grantStorage();
        // An empty store still sets an adapter, with zero rows.
        assertEquals(0, ((RecyclerView) AppFlow.dashboard().findViewById(R.id.rvFolders)).getAdapter().getItemCount());
    }
}
