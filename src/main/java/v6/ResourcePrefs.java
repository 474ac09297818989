/*
 * Stores each pack's downloaded version as one comma-joined string in the private
 * "resource_versions" preferences. ResourceDownloader reads it to skip current packs and writes it
 * after each finished download.
 */
package v6;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The versions of the downloaded resource packs, kept as "id:version" entries joined by ",".
 */
public final class ResourcePrefs {
    private static final ResourcePrefs INSTANCE = new ResourcePrefs();

    private ResourcePrefs() {
    }

    public static ResourcePrefs getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("resource_versions", Context.MODE_PRIVATE);
    }

    public static String getVersions(Context context) {
        return prefs(context).getString("versions", "");
    }

    /** Notes that pack {@code id} is now at {@code version}. */
    public static synchronized void putVersion(Context context, int id, int version) {
        StringBuilder builder = new StringBuilder();
        // This rebuilds the list without the pack's old entry and then appends the new one. For
        // example, "2:1,5:3" with putVersion(5, 4) becomes "2:1,5:4". An empty store splits to one
        // empty entry, which is skipped, giving "5:4".
        for (String entry : getVersions(context).split(",")) {
            if (entry.isEmpty() || entry.startsWith(id + ":")) {
                continue;
            }
            builder.append(entry).append(',');
        }
        builder.append(id).append(':').append(version);
        prefs(context).edit().putString("versions", builder.toString()).apply();
    }
}
