package util;

import android.graphics.drawable.GradientDrawable;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** A plain background of [color] with slightly rounded corners. */
    public static GradientDrawable createBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(16f);
        return drawable;
    }
}
