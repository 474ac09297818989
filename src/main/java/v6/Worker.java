/*
 * Runs one pack download on its own thread, using the identifiers and context given at
 * construction. Because force is false, a pack whose zip file exists at this version is not
 * fetched again. PriorityWorker is the same with a higher thread priority.
 */
package v6;

import android.content.Context;

/** Downloads one resource pack on its own thread. */
public class Worker extends Thread {
    public final int id;
    public final int version;
    public final Context context;
    public final String group;
    public final String root;

    public Worker(int id, int version, Context context, String group, String root) {
        this.id = id;
        this.version = version;
        this.context = context;
        this.group = group;
        this.root = root;
    }

    @Override
    public void run() {
        ResourceDownloader.download(context, group, root, id, version, false);
    }
}
