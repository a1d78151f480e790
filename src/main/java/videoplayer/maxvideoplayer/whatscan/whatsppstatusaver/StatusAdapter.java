/*
 * Shows status media files, given as absolute paths, as grid cells: a file whose path contains
 * ".mp4" gets a video thumbnail and a visible play icon, and any other file is decoded as a still
 * image. Tapping a cell opens Circle_Status_View_Activity. The intent carries the whole path list,
 * the tapped index and the source label passed to the constructor, which the two activities set to
 * "SavedScreen" or "RecentScreen".
 */
package videoplayer.maxvideoplayer.whatscan.whatsppstatusaver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import videoplayer.maxvideoplayer.whatscan.R;

public class StatusAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private Context context;
    private ArrayList<String> paths;
    private String source;

    /**
     * The paths list is kept by reference, so getCount and each getView read whatever the caller's
     * list holds at that moment.
     */
    public StatusAdapter(Activity activity, ArrayList<String> paths, String source) {
        this.context = activity;
        this.paths = paths;
        this.source = source;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the path, so callers that want the file must index paths
        // themselves.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is local to this call and only groups the two image views. A fresh view is
        // inflated every time, and convertView is not used.
        ViewHolder viewHolder = new ViewHolder();

        View vi = inflater.inflate(R.layout.layout_item_picture, null);

        viewHolder.thumbnail = vi.findViewById(R.id.imageView1);
        viewHolder.playIcon = vi.findViewById(R.id.play);
        viewHolder.playIcon.setVisibility(View.GONE);

        // This is a substring test anywhere in the path, so "clip.mp4.jpg" also takes the video
        // branch, while ".3gp" and ".gif" files fall to the image branch.
        if (paths.get(position).contains(".mp4")) {
            viewHolder.playIcon.setVisibility(View.VISIBLE);
            // The frame is extracted on the calling thread. If no thumbnail can be made, the call
            // yields null and the cell is left blank.
            Bitmap thumbnailToShow = ThumbnailUtils.createVideoThumbnail(
                    this.paths.get(position),
                    MediaStore.Video.Thumbnails.MINI_KIND);
            viewHolder.thumbnail.setImageBitmap(thumbnailToShow);
        } else {
            viewHolder.playIcon.setVisibility(View.GONE);
            // decodeFile loads the full-size image and returns null for an unreadable or non-image
            // file, which leaves the cell empty.
            Bitmap b = BitmapFactory.decodeFile(paths.get(position));
            viewHolder.thumbnail.setImageBitmap(b);
        }
        // The listener captures this cell's final position and the shared list, so the viewer
        // opens at the tapped item within the same list.
        vi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intentVideo = new Intent(context, Circle_Status_View_Activity.class);
                intentVideo.putExtra("ALLSTATUSURL", paths);
                intentVideo.putExtra("POSITION", position);
                intentVideo.putExtra("current_status", source);
                context.startActivity(intentVideo);
            }
        });
        return vi;
    }

    public class ViewHolder {
        ImageView playIcon;
        ImageView thumbnail;
    }
}
