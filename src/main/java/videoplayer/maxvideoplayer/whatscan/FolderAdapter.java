/*
 * Shows one row per folder with its name and video count. A tap starts the folder's video screen
 * with the row position as the "position" extra. The constructor puts the folder list in a static
 * field, and binding, counting and the receiving screen all read that field, so every reader sees
 * the list from the adapter created last.
 */
package videoplayer.maxvideoplayer.whatscan;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Folder rows of the dashboard. A tap opens the folder's videos, which Video_List_Details_Activity
 * reads from Player_Item_Capacitor_FilteredList by the row's position.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    /**
     * The folders shown by the adapter created last.
     */
    public static ArrayList<VideoFile> Player_Item_Capacitor_FilteredList;
    private final Context context;

    public FolderAdapter(Context context, ArrayList<VideoFile> folders) {
        this.context = context;
        // Replaces whatever list an earlier adapter stored here.
        Player_Item_Capacitor_FilteredList = folders;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        VideoFile folder = Player_Item_Capacitor_FilteredList.get(position);
        holder.name.setText(folder.getname());
        // For the Movies folder holding Alpha and Beta, this reads "2 videos".
        holder.count.setText(folder.VideoFileCapacitor.size() + " videos");
    }

    @Override
    public int getItemCount() {
        return Player_Item_Capacitor_FilteredList.size();
    }

    class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;
        TextView count;

        FolderViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.folder_name);
            count = view.findViewById(R.id.folder_count);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, Video_List_Details_Activity.class);
            // Uses the adapter position, so the value sent is the index into the static list that
            // the detail screen reads.
            intent.putExtra("position", getAdapterPosition());
            context.startActivity(intent);
        }
    }
}
