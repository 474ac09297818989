/*
 * Coroutine body that asks the progress DAO whether records matching each of three decoded keys
 * exist within one day around timeMillis, and returns the three answers together. The range starts
 * at the time of the calendar that calendarForDateCode returns and ends 1 ms before one day later.
 */
package app.repository;

import app.data.dao.ChallengeProgressDao;
import app.text.Strings;
import app.ui2.DateHelpers;

import java.util.Calendar;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$getMealTypeStatusByDay$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class MealTypeStatusByDayFunction extends Xc.j_2 implements ed.p_2 {


    public final long timeMillis;
    public final AppDatabase owner;

    public MealTypeStatusByDayFunction(long timeMillis , Vc.e_2 completion, AppDatabase owner){
        super(2, completion);
        this.timeMillis = timeMillis;
        this.owner = owner;
    }

    @Override
    public final Vc.e_2 create(Object obj, Vc.e_2 continuation){
        return new MealTypeStatusByDayFunction(this.timeMillis, continuation, this.owner);
    }

    @Override
    public final Object invoke(Object obj, Object obj1){
        return ((MealTypeStatusByDayFunction)create((od.H_2)obj, (Vc.e_2)obj1)).invokeSuspend(Qc.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj){
        Wc.a_2 coroutineSingletons = Wc.a_2.COROUTINE_SUSPENDED;
        Qc.k_2.b(obj);
        Calendar calendar = DateHelpers.DateHelper.calendarForDateCode(timeMillis, true);
        long startTime = calendar.getTimeInMillis();
        // Field 6 is Calendar.DAY_OF_YEAR, so this moves one calendar day forward; a start of
        // 1,000 ms on a 24-hour day gives an end of 86,400,999 ms, and a daylight-saving day may
        // be shorter or longer.
        calendar.add(6, 1);
        long endTime = calendar.getTimeInMillis() - 1;

        ChallengeProgressDao dao = owner.progressDao;
        // Each check is false when the DAO is null; the three answers fill the result in the same
        // order as these calls.
        boolean firstStatus = dao != null ? dao.hasMatchingRecord(startTime, endTime, Strings.decode("", "")) : false;
        boolean secondStatus = dao != null ? dao.hasMatchingRecord(startTime, endTime, Strings.decode("", "")) : false;
        boolean thirdStatus = dao != null ? dao.hasMatchingRecord(startTime, endTime, Strings.decode("", "")) : false;

        return new Qc.n_2(firstStatus, secondStatus, thirdStatus);
    }
}
