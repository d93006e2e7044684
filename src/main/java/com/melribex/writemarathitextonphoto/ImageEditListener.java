package com.melribex.writemarathitextonphoto;

import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrEditImageView;

/**
 * Holds the edit activity for image edit callbacks; it declares no callback bodies of its own.
 */
public final class ImageEditListener implements MarathiTxtEdtrEditImageView.OnImageEditListener {
    public final MarathiTxtEdtrFinalImageEditActivity activity;

    public ImageEditListener(MarathiTxtEdtrFinalImageEditActivity marathiTxtEdtrFinalImageEditActivity) {
        this.activity = marathiTxtEdtrFinalImageEditActivity;
    }
}
