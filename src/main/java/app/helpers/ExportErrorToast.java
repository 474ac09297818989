/*
 * Shows a short toast about an export failure, with text built from the caught throwable's message
 * by KeyBuilder.appendAndBuild. The block has no suspension points, so invokeSuspend finishes in
 * one pass. The export job sends it to the main dispatcher because toasts need a thread with a
 * Looper.
 */
package app.helpers;

import android.widget.Toast;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

import app.texture.KeyBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity$exportCloudRecipesXlsx$1$3", f = "DebugLanguageActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DebugLanguageActivity $activity;
    // The failure being reported; only its message is used.
    public final Throwable $t;

    public ExportErrorToast(DebugLanguageActivity debugLanguageActivity, Throwable th, Continuation<? super ExportErrorToast> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = debugLanguageActivity;
        this.$t = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Copies the captured activity and throwable into a new block tied to the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new ExportErrorToast(this.$activity, this.$t, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ExportErrorToast) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the block was started with a failed result.
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.$activity, KeyBuilder.appendAndBuild("", "", this.$t.getMessage(), new StringBuilder()), 0).show();
        return Unit.INSTANCE;
    }
}
