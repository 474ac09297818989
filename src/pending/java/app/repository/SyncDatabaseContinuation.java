/*
 * Continuation object used with PresetFoodDbManager.syncDatabase. It holds an owner manager, a
 * Context, the resumed result and a label, and on resume it calls syncDatabase again.
 */
package app.repository;

import android.content.Context;

public final class SyncDatabaseContinuation extends Xc.ContinuationImpl {

    public PresetFoodDbManager owner;

    public Context context;

    public Object result;

    public int label;

    public final PresetFoodDbManager manager;

    public SyncDatabaseContinuation(PresetFoodDbManager presetFoodDbManager, Xc.ContinuationImpl continuation) {
        super(continuation);
        this.manager = presetFoodDbManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters syncDatabase through its static form, passing manager, a null argument and
        // this continuation.
        return PresetFoodDbManager.syncDatabase(this.manager, null, this);
    }
}
