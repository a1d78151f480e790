/*
 * Shows the media kept in the StatusSaver folder on external storage as a grid, and loads a native
 * ad alongside it. onCreate starts the ad request, makes sure the folder exists and calls
 * showStatuses. showStatuses walks the folder recursively into statusPaths, then shows either the
 * empty message or a StatusAdapter tagged "SavedScreen". The ad's listener binds its views once
 * loading completes, and onDestroy releases the ad.
 */
package videoplayer.maxvideoplayer.whatscan.whatsppstatusaver;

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

public class Video_Status_Saved_Activity extends Activity {
    TextView emptyView;
    GridView gridView;
    NativeAd nativeAd;
    ArrayList<String> statusPaths;

    /**
     * Only onAdLoaded does anything. On a load error nothing is bound and the ad container stays
     * empty.
     */
    class NativeAdLoadListener implements NativeAdListener {


        @Override
        public void onAdLoaded(Ad ad)
        {

            // Ignores a load callback for any ad object other than the one currently held in the
            // nativeAd field.
            if ((nativeAd == null) || (nativeAd != ad)) {
                return;
            }
            bindNativeAd(nativeAd);
        }

        public void onError(Ad ad, AdError error) {
        }

        NativeAdLoadListener() {
        }

        public void onAdClicked(Ad ad) {
        }

        public void onLoggingImpression(Ad ad) {
        }

        public void onMediaDownloaded(Ad ad) {
        }
    }

    private void loadNativeAd() {
        // The placement id comes from AdsPreferences under "FBADSNATIVE", defaulting to an empty
        // string when none is stored.
        String key = AdsPreferences.ads_getString(this, "FBADSNATIVE", "");
        nativeAd = new NativeAd(this, key);
        nativeAd.setAdListener(new NativeAdLoadListener());
        nativeAd.loadAd();
    }

    private void bindNativeAd(NativeAd nativeAd) {
        // Detaches the ad from any views registered by an earlier bind before new views are
        // registered.
        nativeAd.unregisterView();
        LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        LinearLayout adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ads_view, nativeAdContainer, false);
        // Every bind appends another inflated ad view to the container. Here it runs once per
        // successful load.
        nativeAdContainer.addView(adView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        // Index 0 puts the AdChoices view ahead of any existing children of its container.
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
            // INVISIBLE, so the button keeps its space when the ad has no call to action.
            callToActionVisibility = View.INVISIBLE;
        }
        nativeAdCallToAction.setVisibility(callToActionVisibility);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are registered as clickable. The media view
        // and icon are passed to registerViewForInteraction separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_recent_whatsapp);
        loadNativeAd();
        this.statusPaths = new ArrayList<>();
        this.gridView = findViewById(R.id.gridView1);
        this.emptyView = findViewById(R.id.msg);
        File f = new File(Environment.getExternalStorageDirectory() + "/StatusSaver");
        // A missing folder is created with mkdir, which makes only the last path level and whose
        // result is not checked. showStatuses runs either way and finds an empty list if creation
        // failed.
        if (f.exists() || f.isDirectory()) {
            showStatuses(f);
            return;
        }
        f.mkdir();
        showStatuses(f);
    }

    /**
     * Appends to statusPaths through listFilesForFolder without clearing it first, then switches
     * between the grid and the empty message.
     */
    public void showStatuses(File f) {
        listFilesForFolder(f);
        if (this.statusPaths.size() == 0) {
            this.gridView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        this.gridView.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
        // The adapter receives this same list, and "SavedScreen" is forwarded as the
        // current_status extra when a cell is tapped.
        this.gridView.setAdapter(new StatusAdapter(this, this.statusPaths, "SavedScreen"));
    }

    /**
     * Walks the folder depth-first in listFiles order and keeps files whose absolute path contains
     * one of five extensions. Because the test covers the whole path, a folder name counts too:
     * "/StatusSaver/a.jpg/notes.txt" matches. ".3gp" files are not collected.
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

    // The native ad is released with the screen, so none binds after the user leaves.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        nativeAd.destroy();
    }
}
