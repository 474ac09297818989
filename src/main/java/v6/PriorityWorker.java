package v6;

import android.content.Context;

/** Downloads one resource pack on a thread of the highest priority. */
public final class PriorityWorker extends Worker {
    public PriorityWorker(int id, int version, Context context, String group, String root) {
        super(id, version, context, group, root);
        setPriority(Thread.MAX_PRIORITY);
    }
}
