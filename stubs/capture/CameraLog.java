// Stand-in for CameraX's logger (obfuscated name; CameraX is served only by Google's own repository,
// not by the registry this build uses): the level check that the app's capture wait
// (app/camera/CameraDelayTask kind 0) makes; it asks the platform's log.
package capture;

import android.util.Log;

public final class CameraLog {
    private CameraLog() {
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
