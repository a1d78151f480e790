/*
 * Pages through status files at full screen. instantiateItem inflates a page and shows the file
 * either as a decoded bitmap or in a VideoView with a media controller, chosen by its extension.
 * It then adds the page to the container and returns the page itself as the key object.
 * destroyItem removes that same view, and isViewFromObject matches pages by identity.
 */
package videoplayer.maxvideoplayer.whatscan.whatsppstatusaver;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.util.ArrayList;

import videoplayer.maxvideoplayer.whatscan.R;

public class StatusPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> paths;
    /**
     * Starts at the constructor's index and is overwritten by each instantiateItem call with the
     * index of the page just built.
     */
    private int position;

    public StatusPagerAdapter(Context context, ArrayList<String> paths, int position) {
        this.context = context;
        this.paths = paths;
        this.position = position;
    }

    public int getCount() {
        return this.paths.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without attaching so that it can be added explicitly below and
        // returned as the page key.
        View page =((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_item_video, container, false);
        ImageView image = page.findViewById(R.id.myimage);
        final VideoView videoView = page.findViewById(R.id.myvideo);
        this.position = position;


        // Anything without ".mp4" or ".3gp" in its path is treated as an image, so a ".gif" is
        // shown as a single decoded bitmap.
        if (!paths.get(position).contains(".mp4") && !paths.get(position).contains(".3gp")) {
            image.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
           image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        } else {
            videoView.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            videoView.setVideoPath(paths.get(position));
            videoView.setMediaController(new MediaController(context));
            // Playback is positioned at 100 ms but not started here. It begins only through the
            // attached MediaController.
            videoView.seekTo(100);
            videoView.requestFocus();
       }


        container.addView(page);
        return page;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of layout_item_video to be a RelativeLayout. Any other root
        // type throws ClassCastException.
        container.removeView((RelativeLayout) object);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
