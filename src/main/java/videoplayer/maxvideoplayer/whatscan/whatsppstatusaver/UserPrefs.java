/*
 * Keeps one long value under the key "time" in the private preferences file "UserDetail". getTime
 * returns 0 until setTime has stored a value.
 */
package videoplayer.maxvideoplayer.whatscan.whatsppstatusaver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {

    private static String TIME_KEY = "time";
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    UserPrefs(Context context) {
        prefs = context.getSharedPreferences("UserDetail", Context.MODE_PRIVATE);
    }

    @SuppressLint({"CommitPrefEdits"})
    private void openEditor() {
        editor = prefs.edit();
    }

    public long getTime() {
        return prefs.getLong(TIME_KEY, 0);
    }

    public void setTime(long mTime) {
        openEditor();
        // Each write opens a fresh editor and commits synchronously, so a getTime call right
        // afterwards sees the new value.
        editor.putLong(TIME_KEY, mTime).commit();
    }
}
