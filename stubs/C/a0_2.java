// Stand-in for an obfuscated internal class of the CameraX library (served only by Google's own
// repository, not by the registry this build uses): its logger, which a posted task
// (app/mine/MainThreadTask kind 1) asks before it closes a processing session.
package C;

import android.util.Log;

public class a0_2 {
    /** Whether the tag logs at this level. */
    public static boolean c(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
