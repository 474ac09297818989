package priritix.zero.fastingtracker.weightloss.page;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model.ContentItem;
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightListActivity;

/** Opens the learn article that a notification points at, on the main thread. */
public final class MainActivityOpenNotificationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentItem item;
    public final MainActivity activity;

    public MainActivityOpenNotificationTask(ContentItem item, MainActivity activity, Continuation<?> completion) {
        super(2, (Continuation) completion);
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new MainActivityOpenNotificationTask(item, activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MainActivityOpenNotificationTask) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (item != null && !activity.isFinishing()) {
            ArrayList<ContentItem> items = new ArrayList<>();
            items.add(item);
            LearnInsightListActivity.Companion.start(activity, item.title, items, true);
        }
        return Unit.INSTANCE;
    }
}
