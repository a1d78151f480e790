/*
 * Binds a folder's videos as rows of title and formatted duration and reports taps by adapter
 * position to one listener. It can also narrow the rows by a case-insensitive title search. The
 * constructor and each published filter result store the shown list in a static field, which
 * binding and counting read. The unfiltered list stays in an instance field, and every search
 * starts from it.
 */
package videoplayer.maxvideoplayer.whatscan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Video rows of one folder, filterable by title. The player plays Video_File_Capacitor_FilteredList,
 * so a row's position is also its window in the playlist.
 */
public class VideoFolderAdapter extends RecyclerView.Adapter<VideoFolderAdapter.VideoViewHolder> implements Filterable {

    /**
     * The rows shown now by the adapter created or filtered last.
     */
    public static ArrayList<VideoItem> Video_File_Capacitor_FilteredList;
    private final Context context;
    /**
     * Every query searches this full list, not the last result, so going from "alp" to "b" still
     * finds Beta.
     */
    private final ArrayList<VideoItem> videos;
    private final TimeFormatter timeFormatter = new TimeFormatter();
    /**
     * Stays null until set, and taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public VideoFolderAdapter(Context context, ArrayList<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
        Video_File_Capacitor_FilteredList = videos;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        VideoItem video = Video_File_Capacitor_FilteredList.get(position);
        holder.title.setText(video.getTitle());
        // The duration is the raw MediaStore column text in milliseconds, "" when unknown.
        String duration = video.getDuration();
        // For example, "65000" becomes "1:05", as the folder test checks.
        holder.duration.setText(duration.isEmpty() ? "" : timeFormatter.UtilmilliSecondsToTimer(Long.parseLong(duration)));
    }

    @Override
    public int getItemCount() {
        return Video_File_Capacitor_FilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Titles containing the typed text, ignoring case; empty text keeps every video.
                String query = constraint.toString().toLowerCase(Locale.ROOT);
                ArrayList<VideoItem> matches = new ArrayList<>();
                for (VideoItem video : videos) {
                    // A video with a null title is left out of any non-empty search.
                    if (video.getTitle() != null && video.getTitle().toLowerCase(Locale.ROOT).contains(query)) {
                        matches.add(video);
                    }
                }
                FilterResults results = new FilterResults();
                // An empty query hands back the original list object itself, so clearing the
                // search restores exactly what the constructor stored.
                results.values = query.isEmpty() ? videos : matches;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. After this swap, getItemCount, binding and the player
                // all see the filtered rows.
                Video_File_Capacitor_FilteredList = (ArrayList<VideoItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView duration;

        VideoViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.video_title);
            duration = view.findViewById(R.id.video_duration);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // A tap on the second visible row reports 1, and the folder test sees that value
                // as the player's "position" extra.
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
