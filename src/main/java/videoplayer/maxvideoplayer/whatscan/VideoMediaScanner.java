/*
 * Lists the device's videos by querying MediaStore, first on external and then on internal
 * storage, and turns each cursor row into a VideoItem. _getTrackList copies the id, title, path,
 * duration and size columns, then derives each item's directory path with getParentDirPath and
 * folder name with getParentDir. Both helpers need a path containing a separator, and any
 * exception they throw ends the scan through the catch block.
 */
package videoplayer.maxvideoplayer.whatscan;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

public class VideoMediaScanner {

    /**
     * Cuts the path at its last separator, so "/storage/Movies/a.mp4" gives "/storage/Movies"; a
     * trailing separator is skipped first, so "/storage/Movies/" gives "/storage".
     */
    public static String getParentDirPath(String currentPath) {
        int lastSeparator;

        if (currentPath.endsWith(File.separator)) {
            lastSeparator = currentPath.lastIndexOf(File.separatorChar, currentPath.length() - 2);
        } else {
            lastSeparator = currentPath.lastIndexOf(File.separatorChar, currentPath.length() - 1);
        }

        return currentPath.substring(0, lastSeparator);
    }

    /**
     * Returns only the parent directory's own name, so "/storage/Movies/a.mp4" gives "Movies".
     */
    public static String getParentDir(String currentPath) {
        File file = new File(currentPath);
        File parent = file.getParentFile();
        return parent.getName();
    }

    /**
     * Collects external-storage videos first, then internal-storage ones, into one list without
     * merging duplicates. Each cursor is closed after use. Any exception ends the scan, is
     * printed, closes the open cursor, and whatever was gathered so far is returned.
     */
    public static ArrayList<VideoItem> _getTrackList(Context context) {
        //Perform all necessary queries here to fetch all media files and add to trackList arraylist
        ArrayList<VideoItem> trackList = new ArrayList<>();
        // Columns are read later by array index: 0 is the id, 2 the file path, 3 the title, 5 the
        // duration and 6 the size.
        String[] VIDEO_COL = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
                MediaStore.Video.VideoColumns.MINI_THUMB_MAGIC,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    , VIDEO_COL,
                    null,
                    null,
                  cursor + " ASC");
            if (cursor != null) {
                // Rows are walked from the first until isAfterLast; on an empty result isAfterLast
                // is already true, so the loop body never runs.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    VideoItem vi = new VideoItem();
                    int index = cursor
                            .getColumnIndexOrThrow(VIDEO_COL[3]);
                    String string = cursor.getString(index);
                    // A null title leaves the field at its null default; the other columns are
                    // copied as they are.
                    if (string != null) {
                        vi.setTitle(cursor.getString(index));
                    }
                    vi.setPath(cursor.getString(cursor
                            .getColumnIndexOrThrow(VIDEO_COL[2])));
                    // Parent path and folder are computed from the stored path, so the path must
                    // be set first.
                    vi.setVideo_parentPath(getParentDirPath(vi.getPath()));
                    vi.setVideo_parentFolder(getParentDir(vi.getPath()));

                    vi.setId(cursor.getString(cursor
                            .getColumnIndexOrThrow(VIDEO_COL[0])));
                    vi.setDuration(cursor.getString(cursor
                            .getColumnIndexOrThrow(VIDEO_COL[5])));
                    vi.setSize(cursor.getString(cursor
                            .getColumnIndexOrThrow(VIDEO_COL[6])));
                    trackList.add(vi);
                    cursor.moveToNext();
                }
                cursor.close();
            }

            // The second query reuses this variable, so the catch block closes whichever cursor is
            // open.
            cursor = null;
            cursor = context.getContentResolver().query(
                    MediaStore.Video.Media.INTERNAL_CONTENT_URI
                    ,
                    VIDEO_COL, null,
                    null,
                    cursor + " ASC");
            if (cursor != null) {

                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    VideoItem vi = new VideoItem();
                    vi.setTitle(cursor.getString(cursor
                            .getColumnIndexOrThrow(VIDEO_COL[3])));
                    vi.setPath(cursor.getString(cursor
                            .getColumnIndexOrThrow(VIDEO_COL[2])));
                    vi.setVideo_parentPath(getParentDirPath(vi.getPath()));
                    vi.setVideo_parentFolder(getParentDir(vi.getPath()));
                    vi.setId(cursor.getString(cursor
                            .getColumnIndexOrThrow(VIDEO_COL[0])));
                    vi.setDuration(cursor.getString(cursor
                            .getColumnIndexOrThrow(VIDEO_COL[5])));
                    vi.setSize(cursor.getString(cursor
                            .getColumnIndexOrThrow(VIDEO_COL[6])));
                    trackList.add(vi);
                    cursor.moveToNext();
                }
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }

        return trackList;
    }


}
