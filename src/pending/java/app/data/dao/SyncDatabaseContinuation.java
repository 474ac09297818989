/*
 * Holds the suspended state of PresetDatabaseSyncManager.syncDatabase between resumptions: the
 * label, the last result, and the saved map, list and manager. On resumption it stores the result
 * and calls syncDatabase again, passing itself as the continuation.
 */
package app.data.dao;

import app.coroutines.Continuation2;
import app.coroutines.DebugInfo;
import priritix.zero.fastingtracker.weightloss.data.db.PresetDatabaseSyncManager;

import java.util.ArrayList;
import java.util.HashMap;

@DebugInfo(c = "priritix.zero.fastingtracker.weightloss.data.db.PresetDatabaseSyncManager", f = "PresetDatabaseSyncManager.kt", l = {52,
        55}, m = "syncDatabase")
public final class SyncDatabaseContinuation extends Continuation2 {
    public int label;
    public final PresetDatabaseSyncManager manager;

    public Object result;
    public HashMap map;
    public ArrayList list;
    public PresetDatabaseSyncManager presetManager;

    public SyncDatabaseContinuation(PresetDatabaseSyncManager manager, Continuation2 continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before re-entry, marking this object as a resumption rather
        // than a fresh call.
        label |= 0x80000000;
        return manager.syncDatabase(null, this);
    }
}
