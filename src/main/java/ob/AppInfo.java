package ob;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Facts about the installed app. */
public final class AppInfo {
    private AppInfo() {
    }

    /** Whether this is a debuggable build. */
    public static boolean isDebugBuild(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
