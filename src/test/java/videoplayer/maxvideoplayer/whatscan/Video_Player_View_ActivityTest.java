/*
 * Opens the video player by tapping a video in the dashboard's single folder, with two videos
 * registered in the media provider and matching metadata given to Robolectric's media retriever.
 * Alpha lasts 65 s and has audio only; beta lasts 10 min and has a 1280x720 video track plus
 * audio. Tests start the player from the tapped intent and idle the main looper so it prepares,
 * then reach the ExoPlayer through the player view. From there they drive touches, buttons,
 * lifecycle and error calls and check the playlist position, overlay texts, track dialogs, toasts,
 * volume and orientation.
 */
package videoplayer.maxvideoplayer.whatscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The player, opened from a tap on a folder's video. The framework's media reader answers the
 * durations and track kinds that the test gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class Video_Player_View_ActivityTest {

    /**
     * Both files share one folder, so the dashboard lists a single folder with alpha at row 0 and
     * beta at row 1, as the tests expect.
     */
    private static final String ALPHA = "/sdcard/Movies/alpha.mp4";
    private static final String BETA = "/sdcard/Movies/beta.mp4";

    @Before
    public void addVideos() {
        AppFlow.MediaStoreProvider.install();
        AppFlow.MediaStoreProvider.add(ALPHA, "Alpha", 65000);
        AppFlow.MediaStoreProvider.add(BETA, "Beta", 600000);
        // Each video is registered with the provider and with the retriever; the provider supplies
        // the list rows and the retriever supplies what the player reads.
        media(ALPHA, 65000, false);
        media(BETA, 600000, true);
    }

    /**
     * With hasVideo false only the audio keys are set, so alpha has no video track and the video
     * track button is hidden for it.
     */
    private static void media(String path, long durationMs, boolean hasVideo) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
        if (hasVideo) {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        }
    }

    /** Taps the folder's video at the given row and opens the player that the tap asks for. */
    private static Intent tapVideo(int row) {
        // Granted before the dashboard opens, so the folder list can fill.
        AppFlow.grantStorage();
        Dash_Board_Folder_Activity dashboard = AppFlow.dashboard();
        AppFlow.row((RecyclerView) dashboard.findViewById(R.id.rvFolders), 0).performClick();
        Video_List_Details_Activity list = AppFlow.follow(dashboard, Video_List_Details_Activity.class).get();
        AppFlow.row((RecyclerView) list.findViewById(R.id.rvList), row).performClick();
        // The player intent is returned unstarted, so a test can add extras before play starts it.
        return shadowOf(list).getNextStartedActivity();
    }

    private static ActivityController<Video_Player_View_Activity> play(Intent intent) {
        ActivityController<Video_Player_View_Activity> player = AppFlow.start(Video_Player_View_Activity.class, intent);
        // Idling runs the preparation and track callbacks posted to the main looper, so tests see
        // the prepared state.
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    private static SimpleExoPlayer player(Video_Player_View_Activity activity) {
        return ((SimpleExoPlayerView) activity.findViewById(R.id.player_view)).getPlayer();
    }

    private static String text(Video_Player_View_Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger drag over the player view, lifted at the end. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // Down at the start, then four moves each a quarter further along, then up 50 ms after
        // down. For a drag from x=10 over half of a width w, the moves land at 10+w/8, 10+w/4,
        // 10+3w/8 and 10+w/2. The idle at the end runs tasks that are due now without moving the
        // clock forward.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * step / 4, y1 + (y2 - y1) * step / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x2, y2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheFoldersVideosFromTheTappedOne() {
        Video_Player_View_Activity activity = play(tapVideo(1)).get();
        SimpleExoPlayer player = player(activity);
        // Row 1 opens the whole folder as a playlist at window 1, which is beta and lasts 600000
        // ms.
        assertEquals(1, player.getCurrentWindowIndex());
        assertEquals(600000, player.getDuration());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnVideo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnAudio).getVisibility());
        // Beta has no text track, so the text button is hidden while the video and audio buttons
        // show.
        assertEquals(View.GONE, activity.findViewById(R.id.btnText).getVisibility());

        // Seeking to window 0 moves to alpha; after idle the duration and buttons reflect its
        // audio-only track.
        player.seekTo(0, C.TIME_UNSET);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(65000, player.getDuration());
        assertEquals(View.GONE, activity.findViewById(R.id.btnVideo).getVisibility());
    }

    @Test
    public void aHorizontalDragSeeksByTheShownJump() {
        Video_Player_View_Activity activity = play(tapVideo(1)).get();
        View view = activity.findViewById(R.id.player_view);
        // A drag across half the view's width from the start of beta shows a jump of +50s to 00:50
        // of 10:00, and the player ends up at 50000 ms.
        drag(view, 10, 200, 10 + view.getWidth() / 2f, 200);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_video_fastForward_box).getVisibility());
        assertEquals("+50s", text(activity, R.id.app_video_fastForward));
        assertEquals("00:50/", text(activity, R.id.app_video_fastForward_target));
        assertEquals("10:00", text(activity, R.id.app_video_fastForward_all));
        assertEquals(50000, player(activity).getCurrentPosition());

        // The jump box hides once 500 ms have passed on the main looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, activity.findViewById(R.id.app_video_fastForward_box).getVisibility());
    }

    @Test
    public void aVerticalDragOnTheRightHalfSetsTheVolume() {
        Video_Player_View_Activity activity = play(tapVideo(1)).get();
        AudioManager audio = activity.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Volume starts at 0 so the drag alone sets it. With a maximum of 15, for example, half is
        // 7 and the shown percent is (int)(7/15*100) = 46.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        View view = activity.findViewById(R.id.player_view);
        // Five pixels in from the screen's right edge, so the drag falls on the right half, which
        // controls volume.
        float right = activity.getResources().getDisplayMetrics().widthPixels - 5;
        // Starts 10 px above the bottom and moves up half the view's height.
        drag(view, right, view.getHeight() - 10, right, view.getHeight() - 10 - view.getHeight() / 2f);
        int expected = (int) (max * 0.5f);
        assertEquals(expected, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(String.valueOf((int) (expected * 1.0 / max * 100)), text(activity, R.id.app_video_volume));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_video_volume_box).getVisibility());
    }

    @Test
    public void theAspectButtonTogglesOrientationAndIcon() {
        Video_Player_View_Activity activity = play(tapVideo(1)).get();
        ImageView ratio = activity.findViewById(R.id.btnRatio);
        // Each click flips the requested orientation and swaps the icon: the first click gives
        // landscape and a zoom icon, the second gives portrait and the ratio icon.
        ratio.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(R.drawable.icon_zoom_in_, shadowOf(ratio.getDrawable()).getCreatedFromResId());
        ratio.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(R.drawable.ratio_video_icon, shadowOf(ratio.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTrackButtonListsTheTracksAndDisablingIsKept() {
        Video_Player_View_Activity activity = play(tapVideo(1)).get();
        activity.findViewById(R.id.btnVideo).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("MX Video", shadowOf(dialog).getTitle().toString());
        // In the video dialog, item 1 is beta's 1280x720 track and is checked while playing;
        // clicking item 0 picks the first entry and closes the dialog.
        assertEquals("1280x720", dialog.getListView().getAdapter().getItem(1).toString());
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(0);
        assertTrue(!dialog.isShowing());

        activity.findViewById(R.id.btnVideo).performClick();
        // Reopening shows item 0 checked, so the choice was kept. The audio dialog still has item
        // 1 checked, because each button keeps its own track choice.
        assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        activity.findViewById(R.id.btnAudio).performClick();
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
    }

    @Test
    public void pauseThenResumeKeepsTheWindowAndPosition() {
        ActivityController<Video_Player_View_Activity> controller = play(tapVideo(1));
        player(controller.get()).seekTo(42000);
        // A pause and resume with a seek to 42000 first: after idle the player must be back on
        // window 1 at that position.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, player(controller.get()).getCurrentWindowIndex());
        assertEquals(42000, player(controller.get()).getCurrentPosition());
    }

    @Test
    public void backReleasesStepsTheAdCounterAndFinishes() {
        Video_Player_View_Activity activity = play(tapVideo(0)).get();
        // Set to 1 so the check shows that back advances it to 2 before the activity finishes.
        Splash_Screen_Activity.video_ads_veriable_check = 1;
        activity.onBackPressed();
        assertEquals(2, Splash_Screen_Activity.video_ads_veriable_check);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDrmSchemeIsAnsweredUnsupportedAndNoPlayerIsBuilt() {
        // With this DRM scheme UUID extra the player shows the unsupported-scheme toast and builds
        // no ExoPlayer, so the view has none.
        Intent intent = tapVideo(1).putExtra(Video_Player_View_Activity.PLAYER_VIEW_SCHEME_UUID_EXTRA,
                "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");
        Video_Player_View_Activity activity = play(intent).get();
        assertEquals(activity.getString(R.string.error_drm_unsupported_scheme), ShadowToast.getTextOfLatestToast());
        assertNull(player(activity));
    }

    @Test
    public void aSingleUrlPlaysThatFile() {
        String url = "/sdcard/Download/clip.mp4";
        media(url, 12000, true);
        // The "video_single" action with a "url" extra plays just that file, as window 0 with its
        // 12000 ms duration.
        Intent intent = new Intent("video_single").putExtra("url", url);
        Video_Player_View_Activity activity = play(intent).get();
        assertEquals(0, player(activity).getCurrentWindowIndex());
        assertEquals(12000, player(activity).getDuration());
    }

    @Test
    public void aDecoderErrorShowsItsMessage() {
        Video_Player_View_Activity activity = play(tapVideo(1)).get();
        // Calling onPlayerError directly with a renderer error that wraps a decoder initialization
        // failure: the toast is built from the decoder's name.
        activity.onPlayerError(new ExoPlaybackException(ExoPlaybackException.TYPE_RENDERER,
                new MediaCodecRenderer.DecoderInitializationException("video/avc", false, "OMX.decoder", null)));
        assertEquals(activity.getString(R.string.error_instantiating_decoder, "OMX.decoder"), ShadowToast.getTextOfLatestToast());
    }
}
