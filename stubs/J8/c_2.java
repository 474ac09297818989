package J8;

import android.util.JsonReader;
import java.io.IOException;

/**
 * Stand-in for Firebase Crashlytics' report JSON transform (obfuscated name; Firebase is not served by any registry):
 * only its object parser type, which reads one object of a report from a JSON reader.
 */
public final class c_2 {
    private c_2() {
    }

    public interface a_2<T> {
        T a(JsonReader reader) throws IOException;
    }
}
