package f;

import android.content.Context;
import android.widget.ImageView;

/** Shows the app's picture of this name (a drawable) in the view; nothing when there is none. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(Context context, String name, ImageView view) {
        if (view == null || name == null || name.isEmpty()) {
            return;
        }
        int res = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (res != 0) {
            view.setImageResource(res);
        }
    }
}
