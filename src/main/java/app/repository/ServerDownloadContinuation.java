/*
 * Continuation object used with PresetFoodDbManager.reportServer. It holds a Context, two strings,
 * the resumed result and a label, and on resume it calls reportServer again.
 */
package app.repository;

import android.content.Context;

public final class ServerDownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Context context;

    public String firstText;

    public String secondText;

    public Object result;

    public int label;

    public final PresetFoodDbManager manager;

    public ServerDownloadContinuation(PresetFoodDbManager presetFoodDbManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.manager = presetFoodDbManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters reportServer with null in every argument slot except the last, which is this
        // continuation.
        return this.manager.reportServer(null, null, null, null, null, this);
    }
}
