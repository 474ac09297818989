/*
 * Holds the Intent that binds the Play Store's grouping service; setPackage makes only
 * com.android.vending match.
 */
package app.grouping;

import android.content.Intent;

public final class GroupingIntents {
    public static final Intent BIND_INTENT;

    static {
        BIND_INTENT = new Intent("com.google.android.play.core.grouping.BIND_GROUPING_API_SERVICE").setPackage("com.android.vending");
    }
}
