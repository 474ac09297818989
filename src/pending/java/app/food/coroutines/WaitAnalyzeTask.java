/*
 * Suspend lambda that processes one DiaryEntry taken from the waiting queue. An entry with
 * non-empty startText gets updateFoodLogStatus with status 2 and goes straight to pendingQueue.
 * Any other entry waits 2000 ms and goes through stepUploadImage. If that returns an entry, it
 * goes through stepPushResult, and a non-null result is offered to pendingQueue. label records
 * which of four suspension points a resume comes from, and a CancellationException is logged with
 * the entry's timestamp and rethrown.
 */
package app.food.coroutines;

import android.content.Context;

import app.model.DiaryEntry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import java.util.concurrent.CancellationException;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.FoodDefaultExecutor$startWaitAnalyzeLoop$1$taskJob$1", f = "FoodDefaultExecutor.kt", l = {379, 382, 384, 387}, m = "invokeSuspend")
public final class WaitAnalyzeTask extends SuspendLambda implements Function2 {
    public final /* synthetic */ DiaryEntry $item;
    public final /* synthetic */ Context $context;
    public int label;

    public WaitAnalyzeTask(DiaryEntry itemModel, Context context, Continuation<? super WaitAnalyzeTask> continuation) {
        super(2, (Continuation) continuation);
        this.$item = itemModel;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WaitAnalyzeTask(this.$item, this.$context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((WaitAnalyzeTask) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        // step starts as the saved label and is advanced locally. One chain of ifs below therefore
        // serves a fresh start and a resume at any label from 1 to 4. For example, a resume with
        // label 3 skips to the upload result check.
        int step = this.label;
        DiaryEntry item = this.$item;
        switch (step) {
            case 0:
                ResultKt.throwOnFailure(obj);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            default:
                throw new IllegalStateException(b3.b_2.b("",
                        ""));
        }
        try {
            if (step != 0) {
                // resumed after a suspension point
                ResultKt.throwOnFailure(obj);
            } else if (item.startText.length() > 0) {
                this.label = 1;
                // A suspended status update returns here. Its resume enters with step 1 and only
                // queues the entry.
                if (FoodDefaultExecutor.updateFoodLogStatus$default(FoodDefaultExecutor.instance, this.$context, item, 2, "", this, 48) == result) {
                    return result;
                }
                step = 1;
            } else {
                this.label = 2;
                // Every entry without startText waits 2000 ms before its upload starts.
                if (DelayKt.delay(2000L, this) == result) {
                    return result;
                }
                step = 2;
            }
            if (step == 1) {
                FoodDefaultExecutor.pendingQueue.offer(item);
                return Unit.INSTANCE;
            }
            if (step == 2) {
                this.label = 3;
                obj = FoodDefaultExecutor.stepUploadImage(FoodDefaultExecutor.instance, this.$context, item, this);
                if (obj == result) {
                    return result;
                }
                step = 3;
            }
            if (step == 3) {
                DiaryEntry uploaded = (DiaryEntry) obj;
                // A null upload result ends the task with nothing pushed and nothing put on
                // pendingQueue.
                if (uploaded == null) {
                    return Unit.INSTANCE;
                }
                this.label = 4;
                obj = FoodDefaultExecutor.stepPushResult(FoodDefaultExecutor.instance, this.$context, uploaded, false, false, this);
                if (obj == result) {
                    return result;
                }
            }
            DiaryEntry pushed = (DiaryEntry) obj;
            // A null push result ends the task the same way, leaving pendingQueue unchanged.
            if (pushed == null) {
                return Unit.INSTANCE;
            }
            FoodDefaultExecutor.pendingQueue.offer(pushed);
            return Unit.INSTANCE;
        } catch (CancellationException e) {
            long foodId = item.timestamp;
            StringBuilder sb = new StringBuilder();
            Y0.q_2.d(foodId, "", "", sb);
            FoodDefaultExecutor.logDebug(sb.append(b3.b_2.b("", "")).toString());
            throw e;
        }
    }
}
