package guidesync;

import android.content.Context;

import a3.DataSyncManager;

/** After the guide: the answers go to the cloud backup with the next sync (when the user is signed in). */
public final class GuideSyncHelper {
    private GuideSyncHelper() {
    }

    public static void sync(Context context) {
        DataSyncManager.Companion.getInstance().refresh(context, false, false);
    }
}
