/*
 * Checks and requests WRITE_EXTERNAL_STORAGE for a single activity. hasWriteStoragePermission
 * reports the current grant. requestWriteStoragePermission either shows a toast or opens the
 * system permission dialog.
 */
package videoplayer.maxvideoplayer.whatscan.whatsppstatusaver;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

class StoragePermissionHelper {
    private Activity activity;

    StoragePermissionHelper(Activity activity) {
        this.activity = activity;
    }

    boolean hasWriteStoragePermission() {
        return ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    void requestWriteStoragePermission() {
        // After an earlier denial the rationale check is true, so only the toast appears and no
        // dialog opens. Otherwise the system dialog is shown, and its result reaches the
        // activity's onRequestPermissionsResult with request code 2.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this.activity, "External Storage permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }
    }
}
