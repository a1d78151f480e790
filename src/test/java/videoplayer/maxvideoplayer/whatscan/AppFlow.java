/*
 * Test helpers for Robolectric. They start activities through their full lifecycle, hand the
 * started intent from one screen to the next, and set mobile and Wi-Fi connectivity. They also
 * pump the main looper while background work finishes and lay out a RecyclerView so its rows can
 * be read or clicked. MediaStoreProvider registers under the media authority, so the app's media
 * store queries reach its static rows. It keeps each cursor it returns so tests can check that the
 * cursor was closed.
 */
package videoplayer.maxvideoplayer.whatscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Moves through the app as a user does: each screen is started from the intent that the screen
 * before it sent. Also supplies the device's media rows and network state.
 */
final class AppFlow {

    private AppFlow() {
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the views are ready on
        // return.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Starts the screen that {@code from} opened last, which must be of the given type. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // Takes the intent off the started-activity queue, so a second call sees the next intent,
        // or null if none is left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The dashboard, as the splash opens it (offline, so that no request is made). */
    static Dash_Board_Folder_Activity dashboard() {
        // Offline, the splash skips the network, and 2 s of looper time let its delayed start of
        // the dashboard run. Connectivity is then restored for the screens that follow.
        setOnline(false);
        Splash_Screen_Activity splash = start(Splash_Screen_Activity.class, new Intent()).get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        setOnline(true);
        return follow(splash, Dash_Board_Folder_Activity.class).get();
    }

    static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. Both report available,
        // with the given state.
        for (int type = 0; type <= 1; type++) {
            // DetailedState also has constants named CONNECTED and DISCONNECTED, so valueOf on the
            // state's name picks the matching detailed state.
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.valueOf(state.name()), type, 0, true, state));
        }
    }

    /** Runs the main looper until the condition holds, waiting for background work; 10 s at most. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make the 10 s limit. The sleep lets worker threads progress, and
        // idle() then runs whatever they posted to the main thread.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails with this message.
        assertEquals("condition not met in time", true, condition.getAsBoolean());
    }

    /** A laid-out row of a RecyclerView. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView creates no row views until it is measured and laid out, so without these
        // calls the lookup below finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The device's media store, holding the videos a test adds (external volume). */
    static final class MediaStoreProvider extends ContentProvider {
        static final List<String[]> videos = new ArrayList<>();
        static final List<Cursor> cursors = new ArrayList<>();

        static void install() {
            // Clearing here keeps rows and cursors from an earlier test out of the next one.
            videos.clear();
            cursors.clear();
            Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        }

        /** Adds a video row: path, title and duration in ms. */
        static void add(String path, String title, long durationMs) {
            // The id is the list size plus one, so the first three rows get ids 1, 2 and 3. The
            // path may be null.
            videos.add(new String[]{String.valueOf(videos.size() + 1), path, title, String.valueOf(durationMs)});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursors.add(cursor);
            // Only URIs whose first path segment is "external" get rows. Any other volume gets an
            // empty cursor with the same columns.
            if (uri.getPathSegments().get(0).equals("external")) {
                for (String[] video : videos) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Columns are filled by projection name, in the order the caller asked for
                        // them. Any column not named here comes back null.
                        switch (projection[i]) {
                            case "_id": row[i] = video[0]; break;
                            case "_data": row[i] = video[1]; break;
                            case "title": row[i] = video[2]; break;
                            case "duration": row[i] = video[3]; break;
                            default: row[i] = null;
                        }
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
