/*
 * A coroutine body that stores the time of the app's first run in the app preferences, and only
 * while no time is stored yet, so later runs keep the first value. create makes a fresh copy bound
 * to the same context, and invoke runs that copy's invokeSuspend with Unit, so each call works on
 * its own instance.
 */
package a3;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import uj.PrefsUtil;

/** Runs when no older data was migrated: notes the first run's time, once. */
public final class FirstRunJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public FirstRunJob(Context context, Continuation<? super FirstRunJob> continuation) {
        // The arity 2 matches Function2: the coroutine scope plus the continuation.
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FirstRunJob(this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FirstRunJob) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in the resumed result is rethrown before anything is written.
        ResultKt.throwOnFailure(result);
        SharedPreferences prefs = PrefsUtil.getPrefs(context);
        // A missing key also reads as 0, so "never stored" and "stored 0" both count as unset and
        // get the current time.
        if (prefs.getLong("first_run_time", 0L) == 0L) {
            prefs.edit().putLong("first_run_time", System.currentTimeMillis()).apply();
        }
        return Unit.INSTANCE;
    }
}
