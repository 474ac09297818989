package util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

/** Sharing of saved files (the article reader's screenshots). */
public final class ShareUtils {
    private ShareUtils() {
    }

    /** The URIs to share for {@code path}: the file itself, or each file in it when it is a folder. */
    public static ArrayList<Uri> getShareUris(Context context, String path) {
        ArrayList<Uri> uris = new ArrayList<>();
        File file = new File(path);
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children == null) {
            uris.add(Uri.fromFile(file));
            return uris;
        }
        for (File child : children) {
            if (child.isFile()) {
                uris.add(Uri.fromFile(child));
            }
        }
        return uris;
    }
}
