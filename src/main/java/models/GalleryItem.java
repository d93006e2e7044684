package models;

import java.io.File;

/**
 * A saved image in the gallery, or (type 1021, no file) a native-ad row.
 */
public class GalleryItem {
    public File file;
    public int type;

    public GalleryItem(File file) {
        this.file = file;
    }

    /** An ad slot. */
    public GalleryItem() {
        this.type = 1021;
    }
}
