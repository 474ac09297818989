package text;

import tools.LogUtils;
import util.ActivityHelper;

/** Writes a message, behind a hidden-string prefix, to the debug log. */
public final class LogText {
    private LogText() {
    }

    public static void print(String first, String second, String message, LogUtils.Companion log) {
        log.log(ActivityHelper.decode(first, second).concat(message));
    }
}
