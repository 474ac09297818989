/*
 * Loads the records of one calendar day from the repository's challengeDao. A calendar is built
 * from $timeMillis by DateHelpers.DateHelper.calendarForDateCode. The query range runs from that
 * calendar's time up to one millisecond before the same time one day later. When the DAO is not
 * set, a new empty ArrayList is returned and no query is made.
 */
package app.repository;

import app.data.dao.ChallengeProgressDao;
import app.ui2.DateHelpers;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$getFoodLogsByDay$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class FoodLogsByDayQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    // Handed unchanged to calendarForDateCode, so callers must supply whatever that helper takes
    // as its first argument.
    public final long $timeMillis;
    public final FoodAIRepository repository;

    public FoodLogsByDayQuery(long j, Continuation continuation, FoodAIRepository foodAIRepository) {
        super(2, continuation);
        this.repository = foodAIRepository;
        this.$timeMillis = j;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        FoodAIRepository foodAIRepository = this.repository;
        return new FoodLogsByDayQuery(this.$timeMillis, continuation, foodAIRepository);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; the stored time and repository are reused and the body
        // runs at once.
        return new FoodLogsByDayQuery(this.$timeMillis, (Continuation) obj2, this.repository).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        List arrayListEmptyList;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Calendar calendarForDateCode = DateHelpers.DateHelper.calendarForDateCode(this.$timeMillis, true);
        // The range starts exactly at the calendar's time, inclusive.
        long timeInMillis = calendarForDateCode.getTimeInMillis();
        // Field 6 is Calendar.DAY_OF_YEAR. Adding 1 moves to the same clock time on the next day,
        // rolling over month and year ends. For a day whose start is 0 ms and which is 86,400,000
        // ms long, the end becomes 86,399,999.
        calendarForDateCode.add(6, 1);
        // Last millisecond of the day
        long timeInMillis2 = calendarForDateCode.getTimeInMillis() - 1;
        FoodAIRepository foodAIRepository = this.repository;
        ChallengeProgressDao challengeProgressDao = foodAIRepository.challengeDao;
        // A missing DAO yields an empty list rather than null, so the caller can iterate without a
        // null check.
        if (challengeProgressDao != null) {
            arrayListEmptyList = challengeProgressDao.getRecordsBetween(timeInMillis, timeInMillis2);
        } else {
            arrayListEmptyList = new ArrayList();
        }
        return arrayListEmptyList;
    }
}
