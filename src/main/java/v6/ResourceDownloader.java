/*
 * Fetches resource packs over HTTP with one lazily built shared client, writing each into a
 * temporary ".part" file and renaming it to "<id>.zip" in the group's folder. The version is
 * recorded in ResourcePrefs only after the rename succeeds. On a later call, that record together
 * with the zip file lets the pack be skipped. PENDING counts the calls that are inside the network
 * step.
 */
package v6;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads the app's resource packs (pack {@code id} at {@code version}) into its files. */
public final class ResourceDownloader {
    /** Downloads still running. */
    public static final AtomicInteger PENDING = new AtomicInteger();
    /**
     * Built on first use by init, with a 15 s connect timeout and a 30 s read timeout.
     */
    private static OkHttpClient client;

    private ResourceDownloader() {
    }

    public static synchronized void init(Context context) {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).build();
        }
    }

    /**
     * An empty group maps to the "resources" folder, so packs with no group share it.
     */
    public static File packDir(Context context, String group) {
        return new File(context.getFilesDir(), group.isEmpty() ? "resources" : group);
    }

    /**
     * Fetches {@code root/id_version.zip} into the group's folder and keeps the version. A pack
     * already at that version is fetched again only when {@code force}.
     */
    public static void download(Context context, String group, String root, int id, int version, boolean force) {
        File dir = packDir(context, group);
        File target = new File(dir, id + ".zip");
        // The skip needs the zip file and a stored "id:version" entry for this exact version.
        // Force bypasses both checks.
        if (!force && target.exists() && ResourcePrefs.getVersions(context).contains(id + ":" + version)) {
            return;
        }
        // The root is joined to the file name without a separator. For example, root R, id 3 and
        // version 7 fetch R + "3_7.zip".
        if (root.isEmpty()) {
            return;
        }
        init(context);
        // The count goes up only after the early returns, and the finally block takes it back down
        // on every path that follows.
        PENDING.incrementAndGet();
        Request request = new Request.Builder().url(root + id + "_" + version + ".zip").build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            dir.mkdirs();
            // The body is streamed to the ".part" file first, so "<id>.zip" only appears once it
            // is complete. A failed copy leaves the ".part" file for CleanupTask.
            File part = new File(dir, id + ".part");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (part.renameTo(target)) {
                ResourcePrefs.putVersion(context, id, version);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            PENDING.decrementAndGet();
        }
    }
}
