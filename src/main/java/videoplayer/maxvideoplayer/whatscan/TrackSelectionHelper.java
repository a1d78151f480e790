package videoplayer.maxvideoplayer.whatscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * The player's track dialog: it lists one renderer's tracks with a choice to disable the renderer,
 * and applies the choice through the track selector.
 */
public class TrackSelectionHelper {

    private final DefaultTrackSelector selector;

    /**
     * Adaptive selection is not offered, so the factory is not kept.
     */
    public TrackSelectionHelper(DefaultTrackSelector selector,
                                AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.selector = selector;
    }

    public void showSelectionDialog(Activity activity, CharSequence title,
                                    MappingTrackSelector.MappedTrackInfo trackInfo, final int rendererIndex) {
        // Row 0 disables the renderer; row i + 1 is the renderer's group i.
        TrackGroupArray trackGroups = trackInfo.getTrackGroups(rendererIndex);
        CharSequence[] items = new CharSequence[trackGroups.length + 1];
        items[0] = "Disabled";
        for (int i = 0; i < trackGroups.length; i++) {
            items[i + 1] = trackGroups.get(i);
        }
        int checked = selector.getRendererDisabled(rendererIndex) ? 0 : 1;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selector.setRendererDisabled(rendererIndex, which == 0);
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
