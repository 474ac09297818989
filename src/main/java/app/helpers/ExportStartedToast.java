/*
 * Shows a short toast with a fixed message when an export begins. The block has no suspension
 * points, so invokeSuspend completes in one pass and returns Unit. The export job runs it on the
 * main dispatcher before the download starts, so this message appears first.
 */
package app.helpers;

import android.widget.Toast;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.text.Strings;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity$exportCloudRecipesXlsx$1$1", f = "DebugLanguageActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportStartedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DebugLanguageActivity $activity;

    public ExportStartedToast(DebugLanguageActivity debugLanguageActivity, Continuation<? super ExportStartedToast> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = debugLanguageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // A new block for the same activity, bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new ExportStartedToast(this.$activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ExportStartedToast) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the block resumed with a failure; the job unwraps this result outside its try
        // blocks, so such a failure ends the job without the error toast.
        ResultKt.throwOnFailure(obj);
        String str = Strings.decode("", "");
        Toast.makeText(this.$activity, str, 0).show();
        return Unit.INSTANCE;
    }
}
