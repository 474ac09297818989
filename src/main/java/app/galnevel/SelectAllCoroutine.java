/*
 * Coroutine body that rewrites the first character of an EditText's text with itself and then
 * selects all of the text. It runs in one step and never suspends. create binds a new instance to
 * the same EditText, and invoke creates one and runs it.
 */
package app.galnevel;

import android.widget.EditText;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelAdjustGoalActvitiy$judgeEdtNeedSelAll$1", f = "GalneVelAdjustGoalActvitiy.kt", l = {}, m = "invokeSuspend")
public final class SelectAllCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EditText text;

    public SelectAllCoroutine(EditText editText, kotlin.coroutines.Continuation<? super SelectAllCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.text = editText;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SelectAllCoroutine(text, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectAllCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before the text is touched.
        kotlin.ResultKt.throwOnFailure(result);
        // Replaces range 0 to 1 with the same one-character subsequence, so the content stays the
        // same; the text must hold at least one character, because subSequence(0, 1) throws
        // IndexOutOfBoundsException on empty text.
        text.getText().replace(0, 1, text.getText().subSequence(0, 1), 0, 1);
        // Runs after the replace, so the selection covers the final text.
        text.selectAll();
        return kotlin.Unit.INSTANCE;
    }
}
