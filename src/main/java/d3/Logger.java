package d3;

import android.util.Log;

/** Logs an answer of the guide: the four pieces of its hidden name, then the value. */
public final class Logger {
    private Logger() {
    }

    public static void log(String first, String second, String third, String fourth, String value) {
        Log.i("GuideAnswer", first + second + third + fourth + " " + value);
    }
}
