/*
 * Home screen of the status saver. It scans the .Statuses folder on external storage into three
 * parallel lists and shows them as a horizontal strip of round thumbnails, each opening the
 * full-screen viewer at its own index. On first run it starts the tutorial, which writes the
 * preference that stops later launches doing so. The scan and the strip wait for write-storage
 * permission, and onRequestPermissionsResult repeats them once it is granted. Other buttons open
 * the recent-status and saved screens, the store page, a policy link and a share-app text.
 */
package videoplayer.maxvideoplayer.whatscan.whatsppstatusaver;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import videoplayer.maxvideoplayer.whatscan.AdsHelper;
import videoplayer.maxvideoplayer.whatscan.ApiClient;
import videoplayer.maxvideoplayer.whatscan.R;

public class Status_Home_Activity extends AppCompatActivity {

    /**
     * Preference key for the intro flag, shared with the tutorial screen, which writes
     * "NotFirtsTime" under it.
     */
    public static String INTRO_MYKEY = "SharedPrefMe";
    /**
     * Name of the preferences file that holds the intro flag.
     */
    public static String MY_PREFS_INTRODUCTION = "FirtsTime";

    private Handler handler;
    @SuppressLint("StaticFieldLeak")
    public static UserPrefs _Share_Preference;

    /**
     * Appended to the external storage root, so the leading slash is required. The result is, for
     * example, "<root>/WhatsApp/Media/.Statuses".
     */
    public static final String VIDEOPLAYER_WHATSAPP_STATUS_URI = "/WhatsApp/Media/.Statuses";
    public static final String WHATS_CASE_STATUS_SAVER_URI = "/StatusSaver";

    /**
     * Parallel to fileNames and filePaths. listFilesForFolder appends one entry to all three per
     * matching file, so one index names the same file in each.
     */
    ArrayList<Long> timestamps;
    ArrayList<String> fileNames;
    ArrayList<String> filePaths;

    String introState = "FirtsTime";


    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            final int DELAY_IN_MS = 10000;
            handler.postDelayed(refreshTask, DELAY_IN_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_status);

        SharedPreferences prefs = this.getSharedPreferences(MY_PREFS_INTRODUCTION, MODE_PRIVATE);
        // With a non-null default, getString returns "FirtsTime" when nothing is stored. The
        // tutorial therefore opens on first run and stops once it has stored "NotFirtsTime".
        if (prefs.getString(INTRO_MYKEY, "FirtsTime") != null) {
            introState = prefs.getString(INTRO_MYKEY, "FirtsTime");
        }

        if (introState.equals("FirtsTime")) {
            //Show Intro
            Intent intent = new Intent(Status_Home_Activity.this, Introduction_Screen_Activity.class);
            intent.putExtra("INTRO", "SPLASH");
            // The tutorial opens on top of this screen, which goes on setting itself up
            // underneath.
            startActivity(intent);
        }

        RecyclerView horizontal_recycler_view = findViewById(R.id.horizontal_recycler_view);

        fileNames = new ArrayList<>();
        timestamps = new ArrayList<>();
        filePaths = new ArrayList<>();

        StoragePermissionHelper storageHelper = new StoragePermissionHelper(Status_Home_Activity.this);
        _Share_Preference = new UserPrefs(Status_Home_Activity.this);

        // Without write permission, only the request is made and no adapter is set. The strip
        // stays empty until the permission is granted (onRequestPermissionsResult).
        if (storageHelper.hasWriteStoragePermission()) {

            File directory = new File(Environment.getExternalStorageDirectory() + Status_Home_Activity.VIDEOPLAYER_WHATSAPP_STATUS_URI);

            // The lists are filled before the adapter is attached, so its first count already
            // includes every file found.
            listFilesForFolder(directory);
            Status_Home_Activity.StatusAdapter horizontalAdapter = new Status_Home_Activity.StatusAdapter();
            horizontal_recycler_view.setLayoutManager(new LinearLayoutManager(Status_Home_Activity.this, LinearLayoutManager.HORIZONTAL, false));
            horizontal_recycler_view.setAdapter(horizontalAdapter);
        } else {
            storageHelper.requestWriteStoragePermission();
        }

        LinearLayout openRecent = findViewById(R.id.recent_open);
        LinearLayout openSaved = findViewById(R.id.saved_open);

        ////// Three Options Button
        ImageView howTOuseBtn = findViewById(R.id.howtouse);
        ImageView rateUsBtn = findViewById(R.id.rateapp);
        ImageView shareAppBtn = findViewById(R.id.shareapp);
        ImageView removeAdsButton = findViewById(R.id.removeads);


        removeAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the URL held in ApiClient.video_player_Policy_P in whatever app handles
                // ACTION_VIEW.
                intent.setData(Uri.parse(ApiClient.video_player_Policy_P));
                startActivity(intent);
            }
        });


        openRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Status_Home_Activity.this, WhatsApp_Recent_Status_Activity.class);
                startActivity(intent);
            }
        });


        openSaved.setOnClickListener(new View.OnClickListener() {// Saved Button
            @Override
            public void onClick(View view) {

                // When online, the saved screen opens from the AdsHelper callback, after its
                // interstitial flow. When offline, it opens at once.
                if (AdsHelper.isInternetOn(Status_Home_Activity.this)) {
                    AdsHelper.getInstance().admob_load_Intertialads_manage(Status_Home_Activity.this, new AdsHelper.AdCallback() {
                        @Override
                        public void callbackCall() {
                            Intent saved = new Intent(Status_Home_Activity.this, Video_Status_Saved_Activity.class);
                            startActivity(saved);// Saved Images Or Video Status
                        }
                    });
                } else {
                    Intent saved = new Intent(Status_Home_Activity.this, Video_Status_Saved_Activity.class);
                    startActivity(saved);// Saved Images Or Video Status
                }
            }

        });

        ////// Three Options Button
        //How to Use
        howTOuseBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Status_Home_Activity.this, Introduction_Screen_Activity.class);
                // "MAIN" makes the tutorial's finish button just close it, without touching the
                // intro flag.
                intent.putExtra("INTRO", "MAIN");
                startActivity(intent);
            }
        });

        // RateUsButton
        rateUsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store link is built from this app's own package name, as is the share text
                // below.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(browserIntent);
            }
        });


        // ShareAppButton
        shareAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 is StoragePermissionHelper's; once granted the strip is filled as in onCreate.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The lists are still empty here, because onCreate skips the scan without permission,
            // so filling them now gives no duplicates.
            listFilesForFolder(new File(Environment.getExternalStorageDirectory() + Status_Home_Activity.VIDEOPLAYER_WHATSAPP_STATUS_URI));
            RecyclerView horizontal_recycler_view = findViewById(R.id.horizontal_recycler_view);
            horizontal_recycler_view.setLayoutManager(new LinearLayoutManager(Status_Home_Activity.this, LinearLayoutManager.HORIZONTAL, false));
            horizontal_recycler_view.setAdapter(new Status_Home_Activity.StatusAdapter());
        }
    }

    /**
     * Walks folder depth-first, recursing into subdirectories, and appends each matching file to
     * the three lists in listFiles order, unsorted. The match is a case-sensitive substring test:
     * "a.jpg" matches, "A.JPG" does not, and neither does ".nomedia". The lists are not cleared,
     * so a second call on the same folder appends duplicates.
     */
    public void listFilesForFolder(final File folder) {
        File[] entries = folder.listFiles();
        // The folder may not exist or may not be readable
        if (entries == null) {
            return;
        }
        for (final File fileEntry : entries) {
            if (fileEntry.isDirectory()) {
                listFilesForFolder(fileEntry);
            } else {
                if (fileEntry.isDirectory())
                    listFilesForFolder(fileEntry);
                else {
                    if (fileEntry.getAbsolutePath().contains(".mp4") || fileEntry.getAbsolutePath().contains(".gif") ||
                            fileEntry.getAbsolutePath().contains(".jpg") || fileEntry.getAbsolutePath().contains(".jpeg") || fileEntry.getAbsolutePath().contains(".png")) {
                        fileNames.add(fileEntry.getName());
                        filePaths.add(fileEntry.getAbsolutePath());
                        timestamps.add(fileEntry.lastModified());
                    }
                }
            }
        }
    }

    /**
     * Reads the activity's lists directly without copying them, so they must not change after the
     * adapter is attached unless it is notified.
     */
    public class StatusAdapter extends RecyclerView.Adapter<Status_Home_Activity.StatusAdapter.StatusViewHolder> {

        @Override
        public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circleimageview_horizontal_item, parent, false);
            return new StatusViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Status_Home_Activity.StatusAdapter.StatusViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // Paths containing ".mp4" get a MINI_KIND video frame. All other matched files are
            // decoded as full bitmaps on the main thread during binding.
            if (filePaths.get(position).contains(".mp4")) {
                Bitmap thumb = ThumbnailUtils.createVideoThumbnail(filePaths.get(position), MediaStore.Images.Thumbnails.MINI_KIND);
                holder.icon_status.setImageBitmap(thumb);
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(filePaths.get(position));
                holder.icon_status.setImageBitmap(bitmap);
            }

            holder.icon_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Status_Home_Activity.this, Circle_Status_View_Activity.class);
                    // Passes the whole path and name lists with the tapped index, so the viewer's
                    // pager opens on this item and can swipe through the rest.
                    intent.putExtra("ALLSTATUSURL", filePaths);
                    intent.putExtra("String_AllImagesName", fileNames);
                    intent.putExtra("POSITION", position);
                    // "MainScreen" keeps the viewer's download button visible.
                    intent.putExtra("current_status", "MainScreen");
                    startActivity(intent);
                }
            });


        }

        @Override
        public int getItemCount() {
            // The count follows filePaths, the list the bind step indexes.
            return filePaths.size();
        }

        public class StatusViewHolder extends RecyclerView.ViewHolder {

            public CircleImageView icon_status;

            StatusViewHolder(View view) {
                super(view);
                icon_status = view.findViewById(R.id.icon_status);
            }
        }
    }
}
