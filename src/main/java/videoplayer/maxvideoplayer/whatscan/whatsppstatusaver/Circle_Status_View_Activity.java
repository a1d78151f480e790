/*
 * Shows a swipeable full-screen pager over a list of status file paths passed in the intent, and
 * lets the user save, share or open the com.whatsapp package for the page on screen. The launching
 * screen supplies the path list, a start index and a mode string. The page listener keeps position
 * in step with the visible page, and the download and share handlers both read
 * statusUrls.get(position). Saving copies the file through copyFile into a StatusSaver folder at
 * the external storage root, then has the media scanner index it. A banner is added when online,
 * and each download click advances a shared counter that decides which interstitial, if any, is
 * requested.
 */
package videoplayer.maxvideoplayer.whatscan.whatsppstatusaver;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import videoplayer.maxvideoplayer.whatscan.AdsHelper;
import videoplayer.maxvideoplayer.whatscan.AdsPreferences;
import videoplayer.maxvideoplayer.whatscan.R;
import videoplayer.maxvideoplayer.whatscan.Splash_Screen_Activity;

public class Circle_Status_View_Activity extends AppCompatActivity {

    /**
     * Absolute file paths, one per page, in the order the launching screen listed them. Download
     * and share index into it with position.
     */
    ArrayList<String> statusUrls;
    ArrayList<String> imageNames;
    /**
     * Index of the page on screen. It starts at the POSITION extra and is overwritten by
     * onPageSelected, so it must stay inside statusUrls' bounds for download and share to work.
     */
    int position;
    /**
     * Mode string from the launcher. "SavedScreen" hides the download button, and any other value,
     * such as "MainScreen" from the home strip, shows it.
     */
    String currentStatus;
    /**
     * Kept as a field so that onAdLoaded can show it and onDestroy can release it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Builds an interstitial from the placement id stored under FBADSINTERSTITIAL2 (empty when
     * none is stored) and starts an asynchronous load. The listener shows the ad as soon as it
     * loads, so it can appear after the download toasts. Each call replaces the field, so
     * onDestroy releases only the newest instance.
     */
    public void facebk_inter_() {
        String fid_inters = AdsPreferences.ads_getString(Circle_Status_View_Activity.this, "FBADSINTERSTITIAL2", "");
        interstitialAd = new InterstitialAd(this, fid_inters);

        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            // A failed load is ignored. No ad appears, nothing is retried, and the download that
            // triggered it is not affected.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        };

// loading of the ad is initiated by calling .loadAd()
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_status_circle);

        // The banner is only built when online, using the placement id under FBADSBANNER1, and is
        // added to adViewContainer before loading.
        if (AdsHelper.isInternetOn(Circle_Status_View_Activity.this)) {
            String Fbad_baner = AdsPreferences.ads_getString(Circle_Status_View_Activity.this, "FBADSBANNER1", "");
            RelativeLayout relative = findViewById(R.id.adViewContainer);

            AdView adView = new AdView(this, Fbad_baner, AdSize.BANNER_HEIGHT_50);
            relative.addView(adView);
            // Request an ad
            adView.loadAd();
        }

        // Callers must supply all four extras. getExtras() and currentStatus are dereferenced with
        // no null checks.
        statusUrls = getIntent().getExtras().getStringArrayList("ALLSTATUSURL");
        imageNames = getIntent().getExtras().getStringArrayList("String_AllImagesName");
        currentStatus = getIntent().getExtras().getString("current_status");
        position = getIntent().getExtras().getInt("POSITION");


        ImageView gotoApp = findViewById(R.id.gotoapp);
        ImageView shareApp = findViewById(R.id.share);
        ImageView downloadApp = findViewById(R.id.download);

        ViewPager pager = findViewById(R.id.pager);
        // The adapter is set before setCurrentItem, because the pager can only select an index
        // that the adapter's count covers.
        pager.setAdapter(new StatusPagerAdapter(this, statusUrls, position));
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int page) {
                // Keeps position equal to the visible page, so a download or share acts on what
                // the user sees rather than the page first opened.
                position = page;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });


        if (currentStatus.equals("SavedScreen")) {
            downloadApp.setVisibility(View.INVISIBLE);
        } else {
            downloadApp.setVisibility(View.VISIBLE);
        }


        downloadApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The shared counter cycles 1→2→3→1, one step per click. Starting at 1, clicks
                // give a Facebook interstitial, then an AdsHelper interstitial (only when online,
                // though the counter advances either way), then no ad, then the cycle repeats. A
                // value outside 1–3 is left unchanged and no ad is requested.
                if (Splash_Screen_Activity.status_ads_veriable_check == 1){
                    facebk_inter_();
                    Splash_Screen_Activity.status_ads_veriable_check = 2;

                }
                else if (Splash_Screen_Activity.status_ads_veriable_check == 2){
                    if (AdsHelper.isInternetOn(Circle_Status_View_Activity.this)){
                        // The callback is empty because the copy below runs immediately and does
                        // not wait for the ad.
                        AdsHelper.getInstance().admob_load_Intertialads_manage(Circle_Status_View_Activity.this, new AdsHelper.AdCallback() {
                            @Override
                            public void callbackCall() {
                            }
                        });
                    }
                    Splash_Screen_Activity.status_ads_veriable_check = 3;

                }
                else if (Splash_Screen_Activity.status_ads_veriable_check == 3) {
                    Splash_Screen_Activity.status_ads_veriable_check = 1;
                }

                Toast.makeText(getApplicationContext(), "Downloading...", Toast.LENGTH_SHORT).show();
                // The copy runs synchronously on the main thread when the button is clicked.
                File srcFile = new File(statusUrls.get(position));
                String srcFileName = srcFile.getName();
                // The saved file keeps the source's name. Saving the same status twice overwrites
                // the earlier copy, because copyFile truncates an existing destination.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/StatusSaver/" + srcFileName;
                File file1 = new File(path);
                try {
                    copyFile(srcFile, file1);

                    // The "Downloaded" toast waits for the media scan, so the file is indexed
                    // before the user is told. The scan answers on a binder thread, so the toast
                    // is shown on the main thread.
                    MediaScannerConnection.scanFile(Circle_Status_View_Activity.this, new String[]{file1.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Circle_Status_View_Activity.this, "Downloaded", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });

                } catch (IOException e) {
                    // On failure the user, who has already seen "Downloading...", is told that
                    // the save failed.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Download failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(getApplicationContext(), "Sharing...", Toast.LENGTH_SHORT).show();

                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                // The ".mp4" test matches anywhere in the path, so any path containing it is
                // shared as video.
                if (statusUrls.get(position).contains(".mp4")) {
                    // For video, the scanner supplies a content URI to attach. The chooser only
                    // opens once the scan has completed.
                    MediaScannerConnection.scanFile(Circle_Status_View_Activity.this, new String[]{statusUrls.get(position)}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("video/*");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            startActivity(Intent.createChooser(shareIntent, "send"));
                        }
                    });
                } else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(statusUrls.get(position))));
                    shareIntent.setType("image/*");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "send"));
                }
            }
        });

        gotoApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Show New Status", Toast.LENGTH_SHORT).show();
                Intent launchWhatsappIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                // WhatsApp may not be installed
                if (launchWhatsappIntent == null) {
                    return;
                }
                // The launcher category is added to the intent the package manager returned before
                // it is started.
                launchWhatsappIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(launchWhatsappIntent);
            }
        });

    }


    // The interstitial is released with the screen, so none shows after the user leaves.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Copies sourceFile byte for byte into destFile. Missing parent directories and the file
     * itself are created first. FileOutputStream truncates an existing destination, so it is
     * overwritten, not appended to. transferFrom copies source.size() bytes to offset 0. Both
     * channels are closed in finally. If opening the source throws, destination is still null and
     * the IOException reaches the caller's catch.
     */
    public static void copyFile(File sourceFile, File destFile)
            throws IOException {
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }
}
