/*
 * Coroutine body that reads whichever view holds focus in the goal-adjustment activity's window
 * and hands it to handleFocusedEdit. A focused view that is not an EditText is passed as null.
 * create binds a fresh instance to the same activity for each run, and invoke creates one and runs
 * it at once. invokeSuspend does all the work in one step and never returns the suspended marker.
 */
package app.galnevel;

import android.view.View;
import android.widget.EditText;

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelAdjustGoalActvitiy;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelAdjustGoalActvitiy$setListener$1$1", f = "GalneVelAdjustGoalActvitiy.kt", l = {}, m = "invokeSuspend")
public final class FocusedEditCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GalneVelAdjustGoalActvitiy activity;

    public FocusedEditCoroutine(GalneVelAdjustGoalActvitiy activity, kotlin.coroutines.Continuation<? super FocusedEditCoroutine> continuation) {
        // Arity 2 matches the scope-plus-continuation shape of the Function2 this class
        // implements.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FocusedEditCoroutine(activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FocusedEditCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, so handleFocusedEdit is skipped after an error.
        kotlin.ResultKt.throwOnFailure(result);
        GalneVelAdjustGoalActvitiy.GalneVelAdjustGoalCompanion companion = GalneVelAdjustGoalActvitiy.Companion;
        // getCurrentFocus can return null, and a focused non-EditText view is also mapped to null,
        // so handleFocusedEdit must accept null.
        View currentFocus = activity.getWindow().getCurrentFocus();
        activity.handleFocusedEdit(currentFocus instanceof EditText ? (EditText) currentFocus : null);
        return kotlin.Unit.INSTANCE;
    }
}
