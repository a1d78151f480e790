/*
 * Carries one video's metadata as the scanner reads it from MediaStore: title, file path, id,
 * duration and size as strings, its parent folder name and path, and an optional thumbnail bitmap.
 */
package videoplayer.maxvideoplayer.whatscan;

import android.graphics.Bitmap;

public class VideoItem {

    private String title;
    private String path;
    private String id;
    private Bitmap icon;
    /**
     * Kept as raw MediaStore text, which for duration is milliseconds and for size is bytes,
     * rather than as numbers.
     */
    private String duration;
   private String size;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Returns an empty string instead of null, so callers can show or concatenate it without a
     * null check.
     */
    public String getDuration() {
        return duration == null ? "" : duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Bitmap getIcon() {
        return this.icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    /**
     * The scanner fills these from the file path: the directory's name and its full path.
     */
    private String parentFolder;
    private String parentPath;


    public String getVideo_parentFolder() {
        return this.parentFolder;
    }

    public void setVideo_parentFolder(String parentFolder) {
        this.parentFolder = parentFolder;
    }

    public String getVideo_parentPath() {
        return this.parentPath;
    }

    public void setVideo_parentPath(String parentPath) {
        this.parentPath = parentPath;
    }

}
