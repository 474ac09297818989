/*
 * Resumable frame for FoodEditReportRepository.getReportUserId, with a Context slot and a
 * UserProfileStore.Profile slot next to result and label. invokeSuspend stores the resumed value,
 * sets label's sign bit and re-enters getReportUserId. Because of that re-entry, a JSONException
 * raised there propagates out of invokeSuspend.
 */
package app.food.coroutines;

import android.content.Context;

import app.repository.UserProfileStore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.json.JSONException;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.FoodEditReportRepository", f = "FoodEditReportRepository.kt", l = 28, m = "getReportUserId")
public final class ReportUserIdContinuation extends ContinuationImpl {
    public Context L$0;
    public UserProfileStore.Profile L$1;
    public Object result;
    public int label;
    public final /* synthetic */ FoodEditReportRepository this$0;

    public ReportUserIdContinuation(FoodEditReportRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getReportUserId(null, this);
    }
}
