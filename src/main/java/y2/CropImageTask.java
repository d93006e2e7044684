package y2;

import android.graphics.Bitmap;
import android.net.Uri;

import com.melribex.writemarathitextonphoto.cropview.MarathiTxtEdtrCropImageView;

import java.io.FileNotFoundException;

import app.editor.LoadCallback;
import utils.FileUtils;

/**
 * Runs on the crop view's executor: decodes the photo at uri, capped like the activity's source
 * bitmap, and hands it to the crop view on the UI thread, then reports to the callback.
 */
public final class CropImageTask implements Runnable {
    public final MarathiTxtEdtrCropImageView cropView;
    public final Uri uri;
    public final LoadCallback callback;

    public CropImageTask(MarathiTxtEdtrCropImageView cropView, Uri uri, LoadCallback callback) {
        this.cropView = cropView;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Bitmap bitmap = FileUtils.decodeBitmap(cropView.getContext(), uri, FileUtils.getMaxImageSize());
        cropView.post(new Runnable() {
            @Override
            public final void run() {
                if (bitmap == null) {
                    callback.onError(new FileNotFoundException("Cannot decode " + uri));
                    return;
                }
                cropView.setImageBitmap(bitmap);
                callback.onSuccess();
            }
        });
    }
}
