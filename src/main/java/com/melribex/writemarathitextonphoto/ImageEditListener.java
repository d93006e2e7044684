package com.melribex.writemarathitextonphoto;

import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrEditImageView;

/**
 * Save listener of the editor: NotifySaveSuccessTask reaches the edit activity through it; it
 * declares no callback bodies of its own.
 */
public final class ImageEditListener implements MarathiTxtEdtrEditImageView.SaveListener {
    public final MarathiTxtEdtrFinalImageEditActivity activity;

    public ImageEditListener(MarathiTxtEdtrFinalImageEditActivity marathiTxtEdtrFinalImageEditActivity) {
        this.activity = marathiTxtEdtrFinalImageEditActivity;
    }
}
