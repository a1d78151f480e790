/*
 * Lists the files in the hidden .Statuses media folder on external storage as a grid. It also
 * requests an interstitial ad and a native ad when the screen opens. onCreate starts both ad
 * loads, makes sure the folder exists and calls showStatuses. showStatuses rebuilds statusPaths by
 * recursive walk and shows either a message or a StatusAdapter tagged "RecentScreen". The
 * interstitial shows itself as soon as it loads, the native ad's listener binds its views, and
 * onDestroy releases both ads.
 */
package videoplayer.maxvideoplayer.whatscan.whatsppstatusaver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import videoplayer.maxvideoplayer.whatscan.AdsPreferences;
import videoplayer.maxvideoplayer.whatscan.R;

public class WhatsApp_Recent_Status_Activity extends Activity {
    TextView emptyView;
    GridView gridView;
    private com.facebook.ads.InterstitialAd interstitialAd;
    NativeAd nativeAd;
    ArrayList<String> statusPaths;

    /**
     * The placement id comes from AdsPreferences under "FBADSINTERSTITIAL1". The listener shows
     * the ad immediately on load, so it appears over the screen whenever loading finishes. Errors
     * are ignored.
     */
    public void facebk_inter_ads()
    {
        String key = AdsPreferences.ads_getString(this, "FBADSINTERSTITIAL1", "");
        this.interstitialAd = new com.facebook.ads.InterstitialAd(this, key);
        this.interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
               interstitialAd.show();
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onInterstitialDismissed(Ad ad) {
            }
        });
       interstitialAd.loadAd();
    }

    /**
     * Only onAdLoaded acts. Errors and the other callbacks leave the ad container untouched.
     */
    class NativeAdLoadListener implements NativeAdListener {

        @Override
        public void onError(Ad ad, AdError adError) {

        }

        NativeAdLoadListener() {
        }

        public void onAdLoaded(Ad ad) {
            // Binds only when the callback belongs to the ad currently held in the nativeAd field.
            if ((nativeAd != null) && (nativeAd == ad)) {
                bindNativeAd(nativeAd);
            }
        }

        public void onAdClicked(Ad ad) {
        }

        public void onLoggingImpression(Ad ad) {
        }

        public void onMediaDownloaded(Ad ad) {
        }
    }

    private void loadNativeAd() {
        // Uses the "FBADSNATIVE1" key, not the "FBADSNATIVE" key of the saved-files screen, with
        // an empty default.
        String key = AdsPreferences.ads_getString(this, "FBADSNATIVE1", "");
        nativeAd = new NativeAd(this, key);
        nativeAd.setAdListener(new NativeAdLoadListener());
        nativeAd.loadAd();
    }

    private void bindNativeAd(NativeAd nativeAd) {
        // Detaches the ad from views registered by any earlier bind before registering the new
        // ones.
        nativeAd.unregisterView();
        LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        LinearLayout adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ads_view, nativeAdContainer, false);
        // Each bind appends a new ad view to the container.
        nativeAdContainer.addView(adView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        // The AdChoices view goes in at index 0, ahead of other children in its container.
        adChoicesContainer.addView(adChoicesView, 0);
        ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        int callToActionVisibility = View.VISIBLE;
        if (!nativeAd.hasCallToAction()) {
            // INVISIBLE: the button keeps its space but is hidden when there is no call to action.
            callToActionVisibility = View.INVISIBLE;
        }
        nativeAdCallToAction.setVisibility(callToActionVisibility);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the button take clicks. The media view and icon are registered
        // through their own parameters.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_recent_whatsapp);
        // Both ad loads are asynchronous and are started before the grid is built, so the list
        // appears without waiting for the ads.
        facebk_inter_ads();
        loadNativeAd();
        this.statusPaths = new ArrayList<>();
        this.gridView = findViewById(R.id.gridView1);
        this.emptyView = findViewById(R.id.msg);
        File f = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses");
        // If the folder is missing, mkdir tries to create only its last level and the result is
        // ignored. showStatuses then shows the empty message.
        if (f.exists() || f.isDirectory()) {
            showStatuses(f);
            return;
        }
        f.mkdir();
        showStatuses(f);
    }

    @SuppressLint("SetTextI18n")
    public void showStatuses(File f) {
        // The list is replaced on every call, so calling showStatuses again does not duplicate
        // entries.
        this.statusPaths = new ArrayList<>();
        listFilesForFolder(f);
        if (this.statusPaths.size() == 0) {
            this.gridView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
            this.emptyView.setText("There is no any recent stories");
            return;
        }
        this.gridView.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
        // The tag "RecentScreen" travels to the viewer as the current_status extra.
        this.gridView.setAdapter(new StatusAdapter(this, this.statusPaths, "RecentScreen"));
    }

    /**
     * Same depth-first walk as the saved-files screen. Matching is a substring test on the whole
     * absolute path, so a directory named "x.png" makes every file under it match, and ".3gp"
     * files are skipped.
     */
    public void listFilesForFolder(File folder) {
        File[] files = folder.listFiles();
        // listFiles() returns null when the folder is missing or unreadable
        if (files == null) {
            return;
        }
        for (File fileEntry : files) {
            if (fileEntry.isDirectory()) {
                listFilesForFolder(fileEntry);
            } else if (fileEntry.getAbsolutePath().contains(".mp4") || fileEntry.getAbsolutePath().contains(".gif") || fileEntry.getAbsolutePath().contains(".jpg") || fileEntry.getAbsolutePath().contains(".jpeg") || fileEntry.getAbsolutePath().contains(".png")) {
                this.statusPaths.add(fileEntry.getAbsolutePath());
            }
        }
    }

    // The ads are released with the screen, so none shows or binds after the user leaves.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The interstitial is destroyed before the native ad, and both fields must be set by
        // onCreate before this runs.
        interstitialAd.destroy();
        nativeAd.destroy();
    }
}
