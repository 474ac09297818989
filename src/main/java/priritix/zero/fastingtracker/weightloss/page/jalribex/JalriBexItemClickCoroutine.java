/*
 * Handles a tap on a search result as a coroutine with one suspension point. It first builds a
 * diary entry for the tapped item on the IO dispatcher through JalriBexLogModelCoroutine. Back in
 * the caller's context, it opens the details screen for that entry with the activity's meal type.
 * It then records on the activity that details were opened and which item was clicked.
 */
package priritix.zero.fastingtracker.weightloss.page.jalribex;

import app.model.DiaryEntry;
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

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.text.Strings;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity$mSearchAdapter$1$1$onItemClick$1", f = "JalriBexSearchActivity.kt", l = 234, m = "invokeSuspend")
public final class JalriBexItemClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JalriBexSearchActivity activity;
    public final Item item;
    /**
     * Resume point: 0 before the IO call, 1 after it. Any other value is rejected.
     */
    public int state;

    public JalriBexItemClickCoroutine(JalriBexSearchActivity activity, Item item, Continuation<? super JalriBexItemClickCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        JalriBexItemClickCoroutine jalriBexItemClickCoroutine = new JalriBexItemClickCoroutine(activity, item, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) jalriBexItemClickCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JalriBexItemClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object foodLogResult;
        JalriBexSearchActivity activity2 = this.activity;
        Item item = this.item;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                JalriBexLogModelCoroutine jalriBexLogModelCoroutine = new JalriBexLogModelCoroutine(activity2, item, null);
                // Set before withContext so that, if the call suspends, the next invokeSuspend
                // call takes the resume branch instead of starting the IO work again.
                this.state = 1;
                foodLogResult = BuildersKt.withContext(dispatcher, jalriBexLogModelCoroutine, this);
                // COROUTINE_SUSPENDED means the IO work is still running. Returning it frees the
                // thread, and the entry arrives later as the argument of invokeSuspend.
                if (foodLogResult == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // On resumption the argument is the value withContext produced. throwOnFailure has
                // already rethrown any failure from the IO step.
                foodLogResult = result;
                break;
            default:
                throw new IllegalStateException(Strings.decode("",
                        ""));
        }
        // Both paths meet here with the same value, which is cast to DiaryEntry. A failed IO step
        // never reaches this line.
        DiaryEntry diaryEntry = (DiaryEntry) foodLogResult;
        JalriBexDetailsActivity.Companion jalriBexDetailsCompanion = JalriBexDetailsActivity.Companion;
        JalriBexSearchActivity.Companion companion = JalriBexSearchActivity.Companion;
        Integer num = activity2.getMealType();
        jalriBexDetailsCompanion.start(activity2, 0L, 0L, diaryEntry, Strings.decode("",
                ""), num);
        // These fields are set only after the details screen has been started, so an exception
        // before that leaves them unchanged.
        activity2.detailsOpened = true;
        activity2.lastClickedItem = item;
        return Unit.INSTANCE;
    }
}
