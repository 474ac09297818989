package text;

import android.content.Context;

/** Texts built from a resource string after what a builder already holds (e.g. "5 " + "mins"). */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String append(Context context, int resId, StringBuilder builder) {
        builder.append(context.getString(resId));
        return builder.toString();
    }
}
