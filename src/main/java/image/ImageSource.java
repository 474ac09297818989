package image;

import android.content.Context;

/** Titles of the medal pictures: the string resource named like the picture, else the name itself. */
public final class ImageSource {
    public static final ImageSource INSTANCE = new ImageSource();

    private ImageSource() {
    }

    public final String getTitle(Context context, String name) {
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return resId != 0 ? context.getString(resId) : name;
    }
}
