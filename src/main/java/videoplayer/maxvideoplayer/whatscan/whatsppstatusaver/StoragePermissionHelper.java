package videoplayer.maxvideoplayer.whatscan.whatsppstatusaver;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

class StoragePermissionHelper {
    private Activity activity;

    StoragePermissionHelper(Activity activity) {
        this.activity = activity;
    }

    boolean hasWriteStoragePermission() {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    void requestWriteStoragePermission() {
        // When a rationale applies, only a toast is shown and no request is made.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.activity, "External Storage permission needed. Please allow in App Settings for additional functionality.", 1).show();
        } else {
            // Request code 2 is what the activity's onRequestPermissionsResult receives.
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
        }
    }
}
