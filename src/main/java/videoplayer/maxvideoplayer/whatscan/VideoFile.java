/*
 * Holds a named path with a selection flag and a list of VideoItem entries.
 */
package videoplayer.maxvideoplayer.whatscan;

import java.util.ArrayList;

public class VideoFile {

    /**
     * Public list of the VideoItem entries under this path; it stays null until something assigns
     * it.
     */
    public ArrayList<VideoItem> VideoFileCapacitor;

    private String name;
    private String path;
    private boolean selected;

    public String getname() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    /**
     * Equality compares paths ignoring case, so "/A/b" and "/a/B" match, and any non-VideoFile
     * argument, including null, gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof VideoFile) {
            return this.path.equalsIgnoreCase(((VideoFile) o).getPath());
        }
        return false;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
