/*
 * Produces the diary entry for a tapped search item. It reads the activity's selected time and
 * passes that time, the item and the activity to convertToFoodLog on the IO dispatcher. It returns
 * that result to the caller. It has one suspension point, tracked by the state field: 0 to start,
 * 1 on resume.
 */
package priritix.zero.fastingtracker.weightloss.page.jalribex;

import app.model.ConvertToFoodLogContinuationKt;
import app.model.Item;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.text.Strings;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity$mSearchAdapter$1$1$onItemClick$1$foodLogModel$1", f = "JalriBexSearchActivity.kt", l = 235, m = "invokeSuspend")
public final class JalriBexLogModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JalriBexSearchActivity activity;
    public final Item item;
    public int state;

    public JalriBexLogModelCoroutine(JalriBexSearchActivity activity, Item item, Continuation<? super JalriBexLogModelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        JalriBexLogModelCoroutine jalriBexLogModelCoroutine = new JalriBexLogModelCoroutine(activity, item, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) jalriBexLogModelCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JalriBexLogModelCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                Item.ItemFactory itemFactory = Item.ItemFactory;
                JalriBexSearchActivity activity2 = this.activity;
                // The selected time is read before switching dispatchers, so the conversion uses
                // the value current when the coroutine started.
                long selectedTime = JalriBexSearchActivity.getSelectedTime(activity2);
                // The state is advanced before withContext because the call may suspend. The next
                // invokeSuspend call must then take the resume branch.
                this.state = 1;
                Item item2 = this.item;
                itemFactory.getClass();
                // The value of withContext is returned as is. It is either the finished entry or
                // COROUTINE_SUSPENDED, which tells the caller the result will arrive on
                // resumption.
                return BuildersKt.withContext(Dispatchers.getIO(), (Function2) (scope, cont) -> ConvertToFoodLogContinuationKt.convertToFoodLog(selectedTime, item2, activity2, (Continuation) cont), this);
            case 1:
                ResultKt.throwOnFailure(result);
                // On resume the argument is the converted entry. throwOnFailure rethrows an error
                // from the conversion instead of returning it.
                return result;
            default:
                throw new IllegalStateException(Strings.decode("",
                        ""));
        }
    }
}
