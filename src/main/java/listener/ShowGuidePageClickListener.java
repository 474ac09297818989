/*
 * For kind 11, draws the activity's decor view into a bitmap, stores the bitmap through MediaStore
 * and opens a chooser to send the stored image; any other kind does nothing.
 */
package listener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/** Clicks on page buttons (kind 11: the water timeline's share button shares a picture of the page). */
public final class ShowGuidePageClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShowGuidePageClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 11) {
            return;
        }
        Activity activity = (Activity) target;
        View root = activity.getWindow().getDecorView();
        // Before layout the view has zero size, and Bitmap.createBitmap rejects a zero width or
        // height, so the click is dropped then.
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "water", null);
        // insertImage returns null when the image could not be stored, leaving nothing to share.
        if (saved == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(saved));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
