/*
 * Loads the records covering today and the two days before it, measured from the current system
 * time. The current time is turned into a date code, and a calendar is rebuilt from that code. The
 * calendar steps back two days for the start, then forward three days minus one millisecond for
 * the inclusive end. challengeDao.getRecordsBetween is queried with that range. When the
 * repository has no DAO, a new empty ArrayList is returned.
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

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$getFoodLogsByThreeDay$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class FoodLogsByThreeDayQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodAIRepository repository;

    public FoodLogsByThreeDayQuery(FoodAIRepository foodAIRepository, Continuation<? super FoodLogsByThreeDayQuery> continuation) {
        super(2, (Continuation) continuation);
        this.repository = foodAIRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new FoodLogsByThreeDayQuery(this.repository, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument, so this only swaps in the continuation before running
        // the body.
        return ((FoodLogsByThreeDayQuery) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        List arrayListEmptyList;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // System time is read once here, so the range is fixed at the moment the body runs.
        Calendar calendarForDateCode = DateHelpers.DateHelper.calendarForDateCode(DateHelpers.DateHelper.toDateCode(System.currentTimeMillis()), true);
        // From the start of the day before yesterday to the end of today
        calendarForDateCode.add(6, -2);
        // Taken after the two-day step back, so this is the inclusive start.
        long timeInMillis = calendarForDateCode.getTimeInMillis();
        // Field 6 is Calendar.DAY_OF_YEAR. From a start on day D-2, adding 3 reaches D+1, and
        // subtracting 1 ms below gives an end covering D-2, D-1 and D.
        calendarForDateCode.add(6, 3);
        long timeInMillis2 = calendarForDateCode.getTimeInMillis() - 1;
        FoodAIRepository foodAIRepository = this.repository;
        ChallengeProgressDao challengeProgressDao = foodAIRepository.challengeDao;
        // No DAO means an empty list, never null.
        if (challengeProgressDao != null) {
            arrayListEmptyList = challengeProgressDao.getRecordsBetween(timeInMillis, timeInMillis2);
        } else {
            arrayListEmptyList = new ArrayList();
        }
        return arrayListEmptyList;
    }
}
