/*
 * Builds a view intent for the link and starts whichever app handles it. A malformed link or a
 * missing handler is only printed, so callers get no error back.
 */
package a5;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens links in the browser (or the app that handles them). */
public final class UrlHelper {
    private UrlHelper() {
    }

    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The new-task flag lets a context that is not an activity, such as the application,
            // start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
