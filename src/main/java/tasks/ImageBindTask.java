package tasks;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Puts a decoded picture into its view once the view is laid out; {@code kind} selects the view's use. */
public final class ImageBindTask implements Runnable {
    public final int kind;
    public final ImageView imageView;
    public final Bitmap bitmap;

    public ImageBindTask(int kind, ImageView imageView, Bitmap bitmap) {
        this.kind = kind;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // An article page's header picture.
            imageView.setImageBitmap(bitmap);
        }
    }
}
