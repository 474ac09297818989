package priritix.zero.fastingtracker.weightloss.page.jalribex;

import app.model.ConvertToFoodLogContinuation;
import app.model.Item;

import Qc.ResultKt;
import Qc.Unit;

import Vc.Continuation;

import Xc.DebugMetadata;
import Xc.SuspendLambda;

import ed.Function2;

import od.BuildersKt;
import od.CoroutineScope;
import od.Dispatchers;

import Wc.CoroutineSingletons;

import b3.Strings;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity$mSearchAdapter$1$1$onItemClick$1$foodLogModel$1", f = "JalriBexSearchActivity.kt", l = 235, m = "invokeSuspend")
public final class JalriBexLogModelCoroutine extends SuspendLambda implements Function2 {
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
                Item.ItemFactory itemFactory = Item.FACTORY;
                JalriBexSearchActivity activity2 = this.activity;
                long selectedTime = JalriBexSearchActivity.getSelectedTime(activity2);
                this.state = 1;
                Item item2 = this.item;
                itemFactory.getClass();
                return BuildersKt.withContext(Dispatchers.IO, new ConvertToFoodLogContinuation(selectedTime, item2, activity2, null), this);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException(Strings.decode("",
                        ""));
        }
    }
}
