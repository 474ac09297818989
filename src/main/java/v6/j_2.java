package v6;

import android.content.Context;

import java.io.File;

/** The downloaded resource packs (see ResourceDownloader): l() deletes a group's pack from the device. */
public final class j_2 {
    private static final j_2 INSTANCE = new j_2();

    private j_2() {
    }

    public static j_2 c() {
        return INSTANCE;
    }

    public void l(Context context, String group) {
        delete(ResourceDownloader.packDir(context, group));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
