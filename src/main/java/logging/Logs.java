package logging;

import android.content.Context;
import android.util.Log;

/** The guide's debug log: one line per call, tagged with the calling screen. */
public final class Logs {
    public static final LogWriter writer = new LogWriter();

    private Logs() {
    }

    public static final class LogWriter {
        private LogWriter() {
        }

        public static void log(Context context, String message) {
            Log.d(context.getClass().getSimpleName(), message);
        }
    }
}
