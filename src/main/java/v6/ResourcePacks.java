package v6;

import android.content.Context;

import java.io.File;

/** The downloaded resource packs (see ResourceDownloader): l() deletes a group's pack from the device. */
public final class ResourcePacks {
    private static final ResourcePacks INSTANCE = new ResourcePacks();

    private ResourcePacks() {
    }

    public static ResourcePacks c() {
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
