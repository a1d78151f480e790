package videoplayer.maxvideoplayer.whatscan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import videoplayer.maxvideoplayer.whatscan.whatsppstatusaver.Status_Home_Activity;

/**
 * Lists the folders that hold the device's videos. A folder tap opens Video_List_Details_Activity
 * with its index; the Status Saver button opens the WhatsApp status saver.
 */
public class Dash_Board_Folder_Activity extends BaseActivity {

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dash_board_folder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.rvFolders);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.status_saver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Dash_Board_Folder_Activity.this, Status_Home_Activity.class));
            }
        });

        // Nothing is listed until storage may be read.
        if (AdsHelper.hasPermissions(this, STORAGE_PERMISSIONS)) {
            loadFolders();
        } else {
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadFolders();
        }
    }

    /**
     * Groups the scanned videos by parent directory, in the order the scanner returns them.
     * VideoFile.equals compares paths, so indexOf finds the folder a video belongs to.
     */
    private void loadFolders() {
        ArrayList<VideoFile> folders = new ArrayList<>();
        for (VideoItem video : VideoMediaScanner._getTrackList(this)) {
            VideoFile folder = new VideoFile();
            folder.setPath(video.getVideo_parentPath());
            int index = folders.indexOf(folder);
            if (index < 0) {
                folder.setName(video.getVideo_parentFolder());
                folder.VideoFileCapacitor = new ArrayList<>();
                folders.add(folder);
            } else {
                folder = folders.get(index);
            }
            folder.VideoFileCapacitor.add(video);
        }
        recyclerView.setAdapter(new FolderAdapter(this, folders));
    }
}
