/*
 * Runs after layout and makes the image a square as tall as the space view, since that height is
 * known only once the view is measured. A zero height or missing layout params leave the image
 * unchanged, and a null image or a finishing activity skip the work.
 */
package o4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Once laid out: the intro picture takes the height of the space kept for it (square). */
public final class ImageSizeRunnable implements Runnable {
    public final ImageView imageView;
    public final View spaceView;
    public final Activity activity;

    public ImageSizeRunnable(ImageView imageView, View spaceView, Activity activity) {
        this.imageView = imageView;
        this.spaceView = spaceView;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (imageView == null || activity.isFinishing()) {
            return;
        }
        int size = spaceView.getHeight();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null && size > 0) {
            params.width = size;
            params.height = size;
            imageView.setLayoutParams(params);
        }
    }
}
