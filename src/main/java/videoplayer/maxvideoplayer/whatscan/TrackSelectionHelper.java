package videoplayer.maxvideoplayer.whatscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.exoplayer2.g.r;

/**
 * The player's track dialog: it lists one renderer's tracks with a choice to disable the renderer,
 * and applies the choice through the track selector.
 */
public class TrackSelectionHelper {

    private final com.google.android.exoplayer2.i.c_2 selector;

    /**
     * Adaptive selection is not offered, so the factory is not kept.
     */
    public TrackSelectionHelper(com.google.android.exoplayer2.i.c_2 selector,
                                com.google.android.exoplayer2.i.a_2.a_3 adaptiveTrackSelectionFactory) {
        this.selector = selector;
    }

    public void showSelectionDialog(Activity activity, CharSequence title,
                                    com.google.android.exoplayer2.i.e_2.a_2 trackInfo, final int rendererIndex) {
        // Row 0 disables the renderer; row i + 1 is the renderer's group i.
        r trackGroups = trackInfo.a(rendererIndex);
        CharSequence[] items = new CharSequence[trackGroups.b + 1];
        items[0] = "Disabled";
        for (int i = 0; i < trackGroups.b; i++) {
            items[i + 1] = trackGroups.a(i);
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
