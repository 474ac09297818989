package priritix.zero.fastingtracker.weightloss.page.jalribex;

import app.model.DiaryEntry;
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

import vd.DefaultIoScheduler;

import Wc.CoroutineSingletons;

import b3.Strings;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity$mSearchAdapter$1$1$onItemClick$1", f = "JalriBexSearchActivity.kt", l = 234, m = "invokeSuspend")
public final class JalriBexItemClickCoroutine extends SuspendLambda implements Function2 {
    public final JalriBexSearchActivity activity;
    public final Item item;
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
                DefaultIoScheduler dispatcher = Dispatchers.IO;
                JalriBexLogModelCoroutine jalriBexLogModelCoroutine = new JalriBexLogModelCoroutine(activity2, item, null);
                this.state = 1;
                foodLogResult = BuildersKt.withContext(dispatcher, jalriBexLogModelCoroutine, this);
                if (foodLogResult == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                foodLogResult = result;
                break;
            default:
                throw new IllegalStateException(Strings.decode("",
                        ""));
        }
        DiaryEntry diaryEntry = (DiaryEntry) foodLogResult;
        JalriBexDetailsActivity.JalriBexDetailsCompanion jalriBexDetailsCompanion = JalriBexDetailsActivity.Companion;
        JalriBexSearchActivity.Companion companion = JalriBexSearchActivity.Companion;
        Integer num = activity2.getSelectedType();
        JalriBexDetailsActivity.JalriBexDetailsCompanion.start(jalriBexDetailsCompanion, activity2, 0L, 0L, diaryEntry, Strings.decode("",
                ""), num, 194);
        activity2.detailsOpened = true;
        activity2.lastClickedItem = item;
        return Unit.INSTANCE;
    }
}
