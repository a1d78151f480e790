/*
 * Plays video named by the launching intent in a fullscreen ExoPlayer view, with swipe gestures
 * for seeking, volume and brightness, and buttons for track choice and aspect ratio. The player is
 * built by initializePlayer from onResume or a permission grant, and released in onPause,
 * onNewIntent and onBackPressed; the window index and position saved at release are sought to on
 * the next build. Gestures write into shared fields (pendingSeekPosition, initialVolume,
 * savedBrightness) that hideOverlays resets on finger up, posting messages to uiHandler that apply
 * the seek and hide the overlay boxes. Player errors set needsRetry so the next initializePlayer
 * call prepares the media again, and back presses release the player, step a shared ad counter and
 * finish.
 */
package videoplayer.maxvideoplayer.whatscan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.UUID;

/**
 * Receives its own clicks, the player's playback events and the controller's visibility changes,
 * tying the custom button row to the player's state.
 */
public class Video_Player_View_Activity extends Activity implements
        View.OnClickListener
        , ExoPlayer.EventListener, PlaybackControlView.VisibilityListener {

    /**
     * Intent extra keys read by initializePlayer: a DRM scheme UUID string, a license server URL
     * and a flat array of key request header name/value pairs. When the UUID extra is absent the
     * player is built without DRM.
     */
    public static final String PLAYER_VIEW_SCHEME_UUID_EXTRA = "drm_scheme_uuid";
    public static final String PLAYER_VIEW_LICENSE_URL = "drm_license_url";
    public static final String PLAYER_VIEW_KEY_REQUEST_PROPERTIES = "drm_key_request_properties";
    private  ViewHelper viewHelper;
    private  int screenWidth;
    private  AudioManager audioManager;
    private  int maxVolume;
    /**
     * -1 means no volume baseline for the current swipe; adjustVolume captures the stream volume
     * on the first right-side vertical scroll and hideOverlays resets it on finger up, so each
     * drag is measured from the volume at its start.
     */
    private  int initialVolume = -1;
    /**
     * Target of a horizontal swipe in milliseconds, or -1 when none is pending. seekByGesture sets
     * it, the message with code 3 applies and resets it, and onStop overwrites it with the current
     * position.
     */
    private  long pendingSeekPosition = -1;
    private  ImageView videoButton;
    private  ImageView audioButton;
    private  ImageView textButton;
    private  ImageView ratioButton;
    private  RelativeLayout controlsRoot;
    private  Handler handler;
    /**
     * Toggled by the ratio button: false means portrait with fixed-width resize, true means
     * landscape with fill resize.
     */
    boolean isFullscreen=false;
    private int unusedCounter = 0;
    private SimpleExoPlayerView playerView;
    private  TrackSelectionHelper dialogHelper;
    private  PlayerEventListener playerListener;

    /**
     * Last track group array checked in onTracksChanged; compared by reference so the
     * unsupported-track toasts appear once per new array, and cleared whenever a new player is
     * built.
     */
    private  TrackGroupArray lastTrackGroups;

    private  SimpleExoPlayer player;
    private  DefaultTrackSelector trackSelector;


    /**
     * Play-when-ready flag carried across release and rebuild; releasePlayer saves it and
     * initializePlayer applies it to the new player.
     */
    private boolean startAutoPlay;
    /**
     * Window index and position saved by releasePlayer or after an error; a window of -1 means no
     * resume point, so the intent action's own seek decides where playback starts.
     */
    private int resumeWindow;
    private long resumePosition;

    /**
     * Built in onCreate with the bandwidth meter attached; used for HLS and progressive media and
     * for DASH and SmoothStreaming chunk loading.
     */
    private DataSource.Factory dataSourceFactory;
    private InterstitialAd interstitialAd;
    /**
     * Static, so one cookie store is installed as the process default and shared by every instance
     * of the activity.
     */
    private static final CookieManager cookieManager = new CookieManager();
    /**
     * Shared bandwidth estimate read by the adaptive track selection factory and fed by data
     * source factories built with useBandwidthMeter true.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    /**
     * Set by onPlayerError; makes initializePlayer prepare the media again on an existing player,
     * and cleared once it has.
     */
    private boolean needsRetry;

    /**
     * Main-looper handler for the two codes posted by hideOverlays: 3 applies a pending swipe
     * seek, 4 hides the volume, brightness, seek and ratio boxes.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    try {
                        if (pendingSeekPosition >= 0) {

                            // Seeks within the current window; resetting to -1 afterwards keeps a
                            // later finger up without a new swipe from seeking again.
                            playerView.getPlayer().seekTo((long) (int) pendingSeekPosition);
                            pendingSeekPosition = -1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        viewHelper.id(R.id.app_video_volume_box).gone();
                        viewHelper.id(R.id.app_video_brightness_box).gone();
                        viewHelper.id(R.id.app_video_fastForward_box).gone();
                        viewHelper.id(R.id.app_video_ratio_box).gone();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


            }
        }
    };

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Sets up the fullscreen window, data source factory, cookie handler, views and touch
     * handling; the player itself is created later by initializePlayer from onResume.
     * requestWindowFeature has to run before setContentView, and the view lookups after it.
     */
    @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        startAutoPlay = true;
        // Starts with no resume point so the first prepare uses the position chosen by the
        // intent's action.
        clearResumePosition();
        // Relies on the application object being a Video_Player_Apps, as buildDataSourceFactory
        // casts it.
        dataSourceFactory =buildDataSourceFactory(true);
        // Created on the main thread and passed to media sources and the DRM manager as the thread
        // their events are delivered on.
        handler = new Handler();



        // Replaces the process-wide default only when it is not already this manager, so a second
        // create leaves it as it is.
        if (CookieHandler.getDefault() !=cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        setContentView(R.layout.activity_video_player_view);


        View touchView = findViewById(R.id.root);
        audioButton = findViewById(R.id.btnAudio);
        videoButton = findViewById(R.id.btnVideo);
        textButton = findViewById(R.id.btnText);
        touchView.setOnClickListener(this);

        controlsRoot = findViewById(R.id.controls_root);

        ratioButton = findViewById(R.id.btnRatio);
        ratioButton.setOnClickListener(this);

        playerView = findViewById(R.id.player_view);
        playerView.setControllerVisibilityListener(this);
        playerView.requestFocus();
        viewHelper =new ViewHelper(this);
        // Width in pixels at creation; GestureListener uses half of it to split volume (right)
        // from brightness (left) swipes.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Upper bound for adjustVolume, which also scales the swipe fraction by it.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final GestureDetector detector = new GestureDetector(this, new GestureListener());
        playerView.setClickable(true);
        // The detector sees every event first; if it consumes the event the touch ends there.
        // Otherwise a finger up runs hideOverlays, which commits a pending seek and schedules the
        // overlay boxes to hide. Returning false lets the view's own click handling run as well.
        playerView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (detector.onTouchEvent(event)) {
                    return true;
                } else {
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        try {
                            hideOverlays();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                return false;
            }
        });

    }

    /**
     * Sets window brightness to the value at gesture start plus percent, clamped to 0.01..1.0, and
     * shows it as a whole percent. The baseline is read once per gesture, and a zero or negative
     * window value becomes 0.5. Example: baseline 0.5 and percent 0.3 give 0.8, shown as 80; a
     * result below 0.01 is raised to 0.01.
     */
    private void adjustBrightness(float percent) {

        if (savedBrightness < 0) {
            savedBrightness = getWindow().getAttributes().screenBrightness;
            if (savedBrightness <= 0.00f) {
                savedBrightness = 0.50f;
            } else if (savedBrightness < 0.01f) {
                savedBrightness = 0.01f;
            }

        }
        viewHelper.id(R.id.app_video_brightness_box).visible();
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        lpa.screenBrightness = savedBrightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        viewHelper.id(R.id.app_video_brightness).text((int) (lpa.screenBrightness * 100) + "");
        getWindow().setAttributes(lpa);
    }


    /**
     * -1 means no brightness baseline for the current swipe; hideOverlays resets it on finger up.
     */
    private float savedBrightness = -1;


    /**
     * Drops the current player and resume point and swaps in the new intent, so the
     * initializePlayer call from the following onResume builds a fresh player for the new action
     * and starts where that action seeks.
     */
    @Override
    public void onNewIntent(Intent intent) {
        releasePlayer();
        startAutoPlay = true;
        clearResumePosition();
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A player is built whenever none exists; on API 17 and lower initializePlayer is also
            // called when one does, and then only re-prepares if needsRetry is set.
            if (Util.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1 || player == null) {
                initializePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves play-when-ready and the resume point and frees the player; the next onResume
        // rebuilds it.
        releasePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Records the position and releases the player; any exception from these calls,
            // including one from a player already cleared by releasePlayer, is caught and printed.
            pendingSeekPosition = player.getCurrentPosition();
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked: a grant builds the player, while anything else,
        // including an empty result array, shows a message and closes the activity.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initializePlayer();
        } else {
            showMessage(R.string.storage_permission_denied);
            finish();
        }
    }

    // Activity input

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key shows the controller; the activity handles the event first, and only keys it
        // leaves unhandled go to the player view's media key handling.
        playerView.showController();
        return super.dispatchKeyEvent(event) || playerView.dispatchMediaKeyEvent(event);
    }

    // OnClickListener methods

    @Override
    public void onClick(View view) {

        // Only buttons whose parent is controlsRoot are handled; clicks from views with any other
        // parent do nothing.
        if (view.getParent() == controlsRoot) {
            if (view.getId() == R.id.btnRatio) {

                // Flips between portrait with fixed-width resize and landscape with fill resize,
                // swapping the icon to match.
                if(isFullscreen==false){

                    ratioButton.setImageResource(R.drawable.icon_zoom_in_);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    isFullscreen = true;
                }
                else {
                    ratioButton.setImageResource(R.drawable.ratio_video_icon);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                    isFullscreen = false;
                }
            } else if (trackSelector.getCurrentMappedTrackInfo() != null) {
                if (view.getId() == R.id.btnAudio) {
                    dialogHelper.showSelectionDialog(this, "Audio", trackSelector.getCurrentMappedTrackInfo(), (Integer) view.getTag());
                } else if (view.getId() == R.id.btnVideo) {
                    dialogHelper.showSelectionDialog(this, "MX Video", trackSelector.getCurrentMappedTrackInfo(), (Integer) view.getTag());
                } else if (view.getId() == R.id.btnText) {
                    dialogHelper.showSelectionDialog(this, "Text", trackSelector.getCurrentMappedTrackInfo(), (Integer) view.getTag());
                }
            }

        }
    }

    // Controller visibility listener implementation

    @Override
    public void onVisibilityChange(int visibility) {
        // Mirrors the player controller's visibility onto the custom button row so both show and
        // hide together.
        controlsRoot.setVisibility(visibility);
    }

    // Internal methods

    private void initializePlayer() {
        // Runs in two stages: when player is null it builds the track selector, dialog helper,
        // listener, optional DRM manager and player; then, for a new player or a pending retry, it
        // prepares media chosen by the intent action and restores any saved resume point. Every
        // exception is caught and printed, so a failure leaves the activity without playback
        // instead of ending it.
        try {
            Intent intent = getIntent();
            boolean needNewPlayer = player == null;
            if (needNewPlayer) {
                AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
                trackSelector = new DefaultTrackSelector(trackSelectionFactory);

                // Dialog helper for the track buttons; rebuilt with each player since
                // releasePlayer nulls it.
                dialogHelper = new TrackSelectionHelper(trackSelector, trackSelectionFactory);
                lastTrackGroups = null;
                playerListener = new PlayerEventListener(trackSelector);


                // A malformed UUID string throws here, which ends the whole method through the
                // outer catch.
                UUID drmSchemeUuid = intent.hasExtra(PLAYER_VIEW_SCHEME_UUID_EXTRA)
                        ? UUID.fromString(intent.getStringExtra(PLAYER_VIEW_SCHEME_UUID_EXTRA)) : null;
                DefaultDrmSessionManager<FrameworkMediaCrypto> drmSessionManager = null;
                if (drmSchemeUuid != null) {
                    String drmLicenseUrl = intent.getStringExtra(PLAYER_VIEW_LICENSE_URL);
                    String[] keyRequestPropertiesArray = intent.getStringArrayExtra(PLAYER_VIEW_KEY_REQUEST_PROPERTIES);
                    try {
                        drmSessionManager = buildDrmSessionManager(drmSchemeUuid, drmLicenseUrl,
                                keyRequestPropertiesArray);
                    } catch (UnsupportedDrmException e) {
                        int errorStringId;

                        if (Util.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            errorStringId = R.string.error_drm_not_supported;
                        } else {
                            if (e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME) {
                                errorStringId = R.string.error_drm_unsupported_scheme;
                            } else {
                                errorStringId = R.string.error_drm_unknown;
                            }
                        }
                        showMessage(errorStringId);
                        // Returning here leaves player null, so the next onResume attempts the
                        // whole build again.
                        return;
                    }
                }
                // Extension decoders are preferred over platform decoders when both can play a
                // format; the DRM manager is null for content without a scheme extra.
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(
                        this, drmSessionManager, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector);
                // Registers this activity for UI reactions and playerListener for events and debug
                // callbacks, then attaches the player to the view so its controller drives it.
                player.addListener(this);
                player.addListener(playerListener);
                player.setAudioDebugListener(playerListener);
                player.setVideoDebugListener(playerListener);
                player.setMetadataOutput(playerListener);
                playerView.setPlayer(player);
                player.isCurrentWindowSeekable();
                // Applies the flag saved by releasePlayer, so a video paused before release stays
                // paused after the rebuild.
                player.setPlayWhenReady(startAutoPlay);

            }
            if (needNewPlayer || needsRetry) {
                String action = intent.getAction();

                // video_list and video_folder play the shared filtered list from
                // VideoFolderAdapter as a playlist starting at the window given by the position
                // extra; video_single plays the url extra alone from its start. Any other action
                // prepares nothing.
                if ("video_list".equals(action)) {

                    int pos = intent.getIntExtra("position", -1);
                    MediaSource[] mediaSources =
                            new MediaSource[VideoFolderAdapter.Video_File_Capacitor_FilteredList.size()];
                    for (int i = 0; i < VideoFolderAdapter.Video_File_Capacitor_FilteredList.size(); i++) {
                        mediaSources[i] =
                                buildMediaSource(Uri.parse(VideoFolderAdapter.Video_File_Capacitor_FilteredList.get(i).getPath()));
                    }
                    // A list of one is used directly; otherwise the sources are joined so next and
                    // previous move between files. Example: three files and position 1 start the
                    // second file at its default position.
                    MediaSource mediaSource = mediaSources.length == 1 ? mediaSources[0]
                            : new ConcatenatingMediaSource(mediaSources);

                    // resetPosition and resetState are false, so the seek that follows picks the
                    // start point.
                    player.prepare(mediaSource, false, false);
                    player.seekTo(pos, C.TIME_UNSET);
                } else if ("video_single".equals(action)) {
                    String url = intent.getStringExtra("url");
                    MediaSource[] mediaSources =
                            new MediaSource[1];

                    mediaSources[0] =
                            buildMediaSource(Uri.parse(url));

                    MediaSource mediaSource = mediaSources[0];
                    player.prepare(mediaSource, false, false);
                    player.seekTo(0, C.TIME_UNSET);

                } else if ("video_folder".equals(action)) {
                    int pos = intent.getIntExtra("position", -1);

                    MediaSource[] mediaSources =
                            new MediaSource[VideoFolderAdapter.Video_File_Capacitor_FilteredList.size()];
                    for (int i = 0; i < VideoFolderAdapter.Video_File_Capacitor_FilteredList.size(); i++) {
                        try {
                            // Here a failed build is caught per file and its slot left null,
                            // whereas the video_list branch lets such a failure reach the outer
                            // catch.
                            mediaSources[i] =
                                    buildMediaSource(Uri.parse(VideoFolderAdapter.Video_File_Capacitor_FilteredList.get(i).getPath()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    MediaSource mediaSource = mediaSources.length == 1 ? mediaSources[0]
                            : new ConcatenatingMediaSource(mediaSources);

                    player.prepare(mediaSource, false, false);
                    player.seekTo(pos, C.TIME_UNSET);

                    playerView.setUseController(true);
                    playerView.requestFocus();


                }

                // A player rebuilt after a release goes back to the window and position it had.
                if (resumeWindow != -1) {
                    player.seekTo(resumeWindow, resumePosition);
                }
                // Cleared once media is prepared, and also when the action matched no branch.
                needsRetry = false;
                updateButtonVisibility();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses a source class by the content type inferred from the URI. DASH and SmoothStreaming
     * load their manifest through a factory without the bandwidth meter and their chunks through
     * the metered one; HLS and plain files use the metered factory. Each source reports load
     * events on handler to playerListener.
     */
    @SuppressLint("SwitchIntDef")
    private MediaSource buildMediaSource(Uri uri) {

        // The type is derived from the URI string. A type matching no case, or a C.TYPE_OTHER build
        // that fails, ends in IllegalStateException.
        int type = Util.inferContentType(String.valueOf(uri));
        // When building a source fails, the next case is tried in turn.
        switch (type) {
            case C.TYPE_DASH:
                try {
                    return new DashMediaSource(uri, buildDataSourceFactory(false),
                            new DefaultDashChunkSource.Factory(dataSourceFactory), handler, playerListener);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            case C.TYPE_SS:
                try {
                    return new SsMediaSource(uri, buildDataSourceFactory(false),
                            new DefaultSsChunkSource.Factory(dataSourceFactory), handler, playerListener);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            case C.TYPE_HLS:
                try {
                    return new HlsMediaSource(uri, dataSourceFactory, handler, playerListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            case C.TYPE_OTHER:
                try {
                    return new ExtractorMediaSource(uri, dataSourceFactory,
                            new DefaultExtractorsFactory(), handler, playerListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }


    }

    /**
     * Returns null below API 18, which leaves the player without DRM. Otherwise license requests
     * go to licenseUrl through an HTTP factory without the bandwidth meter, and an
     * UnsupportedDrmException from creating the platform DRM object reaches initializePlayer.
     */
    private DefaultDrmSessionManager<FrameworkMediaCrypto> buildDrmSessionManager(UUID uuid,
                                                              String licenseUrl, String[] keyRequestPropertiesArray) throws UnsupportedDrmException {
        try {
            if (Util.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUrl,
                buildHttpDataSourceFactory(false));
        try {
            if (keyRequestPropertiesArray != null) {
                // Reads the array as name/value pairs and stops before an unpaired last entry; for
                // example a, 1, b sets only a=1.
                for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                    drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i],
                            keyRequestPropertiesArray[i + 1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new DefaultDrmSessionManager<>(uuid,
                FrameworkMediaDrm.newInstance(uuid), drmCallback, null, handler, playerListener);
    }

    /**
     * Saves what a rebuild needs before release, then nulls player and its helpers so the next
     * initializePlayer builds them all anew. The null check makes a second call, as from onPause
     * after onBackPressed, do nothing.
     */
    private void releasePlayer() {
        try {
            if (player != null) {
                startAutoPlay = player.getPlayWhenReady();
                updateResumePosition();
                player.release();
                player = null;
                trackSelector = null;
                dialogHelper = null;
                playerListener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a non-null player. Example: window 2 at 42000 ms in a seekable window stores (2,
     * 42000); a window that is not seekable stores TIME_UNSET, so the later seekTo goes to that
     * window's default position.
     */
    private void updateResumePosition() {
        resumeWindow = player.getCurrentWindowIndex();
        resumePosition = player.isCurrentWindowSeekable() ? Math.max(0, player.getCurrentPosition())
                : C.TIME_UNSET;
    }

    /**
     * A window of -1 tells initializePlayer to skip the resume seek.
     */
    private void clearResumePosition() {
        resumeWindow = -1;
        resumePosition = C.TIME_UNSET;
    }

    /**
     * Returns a new DataSource factory.
     *
     * @param useBandwidthMeter Whether to pass {@link #bandwidthMeter} to the new factory.
     * @return A new DataSource factory.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        // Delegates to the application object; passing the meter lets transfers update the
        // bandwidth estimate that adaptive track selection reads.
        return ((Video_Player_Apps) getApplication()).buildDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    /**
     * Returns a new HttpDataSource factory.
     *
     * @param useBandwidthMeter Whether to pass {@link #bandwidthMeter} to the new factory.
     * @return A new HttpDataSource factory.
     */
    private HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter) {
        return ((Video_Player_Apps) getApplication()).buildHttpDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    // Player event listener implementation

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Do nothing.
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Playback end brings the custom controls back; the track buttons are refreshed on every
        // state change.
        if (playbackState == Player.STATE_ENDED) {
            showControls();
        }
        updateButtonVisibility();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // Do nothing.
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        // Do nothing.
    }

    @Override
    public void onPositionDiscontinuity() {
        if (needsRetry) {
            // Keep the resume position current while a retry is pending.
            updateResumePosition();
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        // Do nothing.
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Builds a message only for renderer errors caused by decoder initialization: with no
        // decoder name, the query failed, a secure decoder was required, or no decoder exists for
        // the MIME type; with a name, that decoder failed to instantiate. Other errors show no
        // toast.
        String errorString = null;
        if (e.type == ExoPlaybackException.TYPE_RENDERER) {
            Exception cause = e.getRendererException();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
                if (decoderInitializationException.decoderName == null) {
                    if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        errorString = getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString = getString(R.string.error_no_secure_decoder,
                                decoderInitializationException.mimeType);
                    } else {
                        errorString = getString(R.string.error_no_decoder,
                                decoderInitializationException.mimeType);
                    }
                } else {
                    errorString = getString(R.string.error_instantiating_decoder,
                            decoderInitializationException.decoderName);
                }
            }
        }
        if (errorString != null) {
            showToast(errorString);
        }
        // Marks the media for re-preparing by the next initializePlayer call.
        needsRetry = true;
        // A stream that fell behind its live window is re-prepared at once from its default
        // position; any other error keeps the current point for the retry and shows the controls.
        if (isBehindLiveWindow(e)) {
            clearResumePosition();
            // player is still non-null here, so only the prepare stage of initializePlayer runs.
            initializePlayer();
        } else {
            updateResumePosition();
            updateButtonVisibility();
            showControls();
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups,
                                TrackSelectionArray trackSelections) {
        updateButtonVisibility();
        // The reference check keeps the unsupported-track toasts to one per new track group array;
        // trackSelector has to be live, which holds while the player reports events.
        if (trackGroups != lastTrackGroups) {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                if (mappedTrackInfo.getTrackTypeRendererSupport(C.TRACK_TYPE_VIDEO)
                        == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                    showMessage(R.string.error_unsupported_video);
                }
                if (mappedTrackInfo.getTrackTypeRendererSupport(C.TRACK_TYPE_AUDIO)
                        == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                    showMessage(R.string.error_unsupported_audio);
                }
            }
            lastTrackGroups = trackGroups;
        }
    }

    // User controls
    @SuppressLint("WrongConstant")
    private void updateButtonVisibility() {

        // Hides all three track buttons first, then shows one for each track type that has a
        // renderer with tracks, tagging it with that renderer's index for onClick. With no player
        // or no mapped info they stay hidden; if two renderers share a type, the later index wins.
        videoButton.setVisibility(View.GONE);
        audioButton.setVisibility(View.GONE);
        textButton.setVisibility(View.GONE);
        if (player == null) {
            return;
        }

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }

        for (int i = 0; i < mappedTrackInfo.length; i++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            if (trackGroups.length != 0) {
                int trackType = player.getRendererType(i);
                switch (trackType) {
                    case C.TRACK_TYPE_AUDIO:
                        try {
                            audioButton.setTag(i);
                            audioButton.setVisibility(View.VISIBLE);
                            audioButton.setOnClickListener(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case C.TRACK_TYPE_VIDEO:
                        try {

                            videoButton.setTag(i);
                            videoButton.setOnClickListener(this);
                            videoButton.setVisibility(View.VISIBLE);
                            break;
                        } catch (Exception e) {
                            // On failure the text button is set up instead.
                            e.printStackTrace();
                        }
                    case C.TRACK_TYPE_TEXT:
                        try {

                            textButton.setTag(i);
                            textButton.setOnClickListener(this);
                            textButton.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void showControls() {
        controlsRoot.setVisibility(View.VISIBLE);
    }

    private void showMessage(int messageId) {
        showToast(getString(messageId));
    }

    @SuppressLint("WrongConstant")
    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Walks the source exception's cause chain, so a BehindLiveWindowException wrapped at any
     * depth counts.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }


    /**
     * Turns scrolls into seek, volume or brightness changes. The direction and screen side are
     * fixed by the first scroll after a down and kept for the rest of that gesture; every later
     * event measures from the gesture's start point, so the adjusters compute an absolute offset
     * from their saved baseline instead of adding up steps.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private boolean isDown;
        private boolean isHorizontalScroll;
        private boolean isRightSide;

        @Override
        public boolean onDown(MotionEvent e) {
            isDown = true;
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Returning true consumes taps, so onTouch returns early and hideOverlays does not run
            // for them.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            float mOldX = e1.getX();
            float deltaY = e1.getY() - e2.getY();
            float deltaX = mOldX - e2.getX();

            if (isDown) {
                // Compares the first scroll step's x and y movement; a tie counts as horizontal.
                isHorizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                // A start point right of the screen's middle controls volume; left of it controls
                // brightness.
                isRightSide = mOldX > screenWidth * 0.5f;
                isDown = false;
            }
            if (isHorizontalScroll) {
                // deltaX is start minus current x, so a drag to the right gives a positive percent
                // and seeks forward.
                float percent = -deltaX / playerView.getWidth();
                seekByGesture(percent);
            } else {
                // Upward drags give a positive fraction of the view height; for example 300 px up
                // in a 1000 px tall view gives 0.3.
                float percent = deltaY / playerView.getHeight();
                if (isRightSide) {
                    adjustVolume(percent);
                } else {
                    adjustBrightness(percent);
                }

            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Sets the music stream to the gesture's starting volume plus percent of the maximum, clamped
     * to 0..max, and shows it as a percent or off. Example: max 15, start 5, percent 0.4 gives 6 +
     * 5 = 11, shown as 73; percent -0.5 gives -7 + 5 = -2, clamped to 0 and shown as off. Flags 0
     * shows no system volume UI.
     */
    private void adjustVolume(float percent) {
        if (initialVolume == -1) {
            initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (initialVolume < 0)
                initialVolume = 0;
        }
        int newValue = (int) (maxVolume * percent) + initialVolume;
        if (newValue > maxVolume) {
            newValue = maxVolume;
        } else if (newValue < 0) {
            newValue = 0;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newValue, 0);
        final int tempPercent = (int) (newValue * 1.0 / maxVolume * 100);
        String text = tempPercent + "";
        if (tempPercent == 0) {
            text = "off";
            viewHelper.id(R.id.app_video_volume_icon)
                    .image(R.drawable.volume_off_white_icon);
        } else {
            viewHelper.id(R.id.app_video_volume_icon)
                    .image(R.drawable.volume_up_white_icon);
        }
        viewHelper.id(R.id.seek_bar).image(R.drawable.player_view_seek_progress);
        // Hides the brightness and ratio boxes so only the volume box shows during the drag.
        viewHelper.id(R.id.app_video_brightness_box).gone();
        viewHelper.id(R.id.app_video_ratio_box).gone();
        viewHelper.id(R.id.app_video_volume_box).visible();
        viewHelper.id(R.id.app_video_volume).text(text).visible();
    }


    /**
     * Whole seconds only, dropping milliseconds; hours appear only when non-zero. Example: 3725000
     * gives 01:02:05 and 200000 gives 03:20.
     */
    @SuppressLint("DefaultLocale")
    private String formatTime(long length) {
        int totalSeconds = (int) (length / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }

    }

    /**
     * Runs on finger up: clears the volume and brightness baselines so the next drag reads fresh
     * values, posts the pending seek at once and hides the overlay boxes after 500 ms. Removing
     * queued messages first keeps repeated calls from stacking seeks and restarts the hide delay.
     */
    private void hideOverlays() {
        initialVolume = -1;
        savedBrightness = -1;
        if (pendingSeekPosition >= 0) {
            uiHandler.removeMessages(3);
            uiHandler.sendEmptyMessage(3);
        }
        uiHandler.removeMessages(4);
        uiHandler.sendEmptyMessageDelayed(4, 500);
    }

    /**
     * Maps percent to a delta over the smaller of 100 seconds and the time left, and stores the
     * clamped target for hideOverlays to apply. Example: at 30000 of 200000 ms, percent 0.25 gives
     * delta 25000, target 55000, shown as +25s and 00:55/03:20. At 10000, percent -0.5 gives
     * -50000; the target clamps to 0 and the shown delta becomes -10s. At 190000 of 200000 the
     * span is 10000 in either direction.
     */
    private void seekByGesture(float percent) {
        long position = playerView.getPlayer().getCurrentPosition();
        long duration = playerView.getPlayer().getDuration();
        long seekSpan = Math.min(100000, duration - position);
        long delta = (long) (seekSpan * percent);
        pendingSeekPosition = delta + position;
        if (pendingSeekPosition > duration) {
            pendingSeekPosition = duration;
        } else if (pendingSeekPosition <= 0) {
            pendingSeekPosition = 0;
            delta = -position;
        }
        // Whole seconds, truncated toward zero; a delta under one second leaves the overlay as it
        // was.
        int showDelta = (int) delta / 1000;
        if (showDelta != 0) {
            viewHelper.id(R.id.app_video_fastForward_box).visible();
            String text = showDelta > 0 ? ("+" + showDelta) : "" + showDelta;
            viewHelper.id(R.id.app_video_fastForward).text(text + "s");
            viewHelper.id(R.id.app_video_fastForward_target).text(formatTime(pendingSeekPosition) + "/");
            viewHelper.id(R.id.app_video_fastForward_all).text(formatTime(duration));
        }
    }

    /**
     * Fluent helper over one current view: id looks it up in the activity and later calls act on
     * it. A missing id leaves view null, which makes the visibility and layout calls do nothing;
     * image and text also skip views of the wrong type.
     */
    class ViewHelper {

        private View view;
        private final Activity activity;
        public ViewHelper(Activity activity) {
            this.activity = activity;
        }

        public ViewHelper id(int id) {
            view = findViewById(id);
            return this;
        }
        public ViewHelper image(int resId) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(resId);
            }
            return this;
        }

        @SuppressLint("WrongConstant")
        public ViewHelper visible() {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            return this;
        }

        @SuppressLint("WrongConstant")
        public ViewHelper gone() {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            return this;
        }

        @SuppressLint("WrongConstant")
        public ViewHelper invisible() {
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
            return this;
        }
        public ViewHelper text(CharSequence text) {
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            return this;
        }


        public ViewHelper visibility(int visibility) {
            if (view != null) {
                view.setVisibility(visibility);
            }
            return this;
        }
        /**
         * tag true sets the width, false the height; positive sizes are converted from dp when dp
         * is true, while zero or negative values, such as the layout-param constants, are passed
         * through unchanged.
         */
        private void setLayoutSize(boolean tag, int size, boolean dp) {
            if (view != null) {
                ViewGroup.LayoutParams p = view.getLayoutParams();
                if (size > 0 && dp) {
                    size = dip2pixel(activity, size);
                }
                if (tag) {
                    p.width = size;
                } else {
                    p.height = size;
                }
                view.setLayoutParams(p);
            }
        }
        public void height(int value, boolean isDpVal) {
            setLayoutSize(false, value, isDpVal);
        }

        /**
         * Example: 48 dp at density 2.0 gives 96 px; fractional results are truncated.
         */
        public int dip2pixel(Context context, float n) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, n, context.getResources().getDisplayMetrics());
        }
    }
    /**
     * Creates an interstitial for the placement id stored in ad preferences, empty when unset, and
     * starts loading it; each call replaces the interstitialAd field with a new ad.
     */
    public void facebk_inter_(){

        String inte_fb=AdsPreferences.ads_getString(this,"FBADSINTERSTITIAL","");
        interstitialAd = new InterstitialAd(this,inte_fb);
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.destroy();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                interstitialAd.destroy();
            }

            // The ad is shown as soon as it loads, and destroyed once dismissed or failed.
            @Override
            public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
            // Show the ad
            interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
            }
            });
            // load the ad
        interstitialAd.loadAd();
    }
    /**
     * Releases the player first, then steps the shared counter through 1, 2, 3, 4 and back to 1:
     * at 1 it loads the interstitial, at 3 it shows a StartApp ad, and at 2 and 4 it only
     * advances. A value outside 1..4 is left unchanged and no ad runs. The activity finishes in
     * every case.
     */
    @Override
    public void onBackPressed() {
        releasePlayer();
        if(Splash_Screen_Activity.video_ads_veriable_check == 1) {
            facebk_inter_();

            Splash_Screen_Activity.video_ads_veriable_check=2;
        }
        else if(Splash_Screen_Activity.video_ads_veriable_check == 2){
              Splash_Screen_Activity.video_ads_veriable_check=3;
        } else if(Splash_Screen_Activity.video_ads_veriable_check == 3){
            StartAppAd.showAd(this);
            Splash_Screen_Activity.video_ads_veriable_check=4;
        }
        else if(Splash_Screen_Activity.video_ads_veriable_check == 4){
            Splash_Screen_Activity.video_ads_veriable_check=1;
        }
        finish();
    }
}
