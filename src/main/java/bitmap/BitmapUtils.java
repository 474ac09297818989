/*
 * Static helper that draws a drawable resource into a new ARGB_8888 bitmap; the class cannot be
 * instantiated.
 */
package bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    // Draws the drawable resource (vector or shape too) into a bitmap of its intrinsic size
    public static Bitmap getBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Drawables with no intrinsic size report -1, and createBitmap rejects sizes below 1, so
        // each side is at least 1 pixel.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
