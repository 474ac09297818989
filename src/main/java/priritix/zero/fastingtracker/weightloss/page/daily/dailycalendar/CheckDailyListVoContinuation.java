/*
 * Holds the saved state of a suspending calendar check between resumptions. The calendar, day
 * state and pending list and date fields keep values alive across its three suspension points.
 * invokeSuspend stores the resumed value and calls back into the companion's loadCalendar with
 * this object so the work continues from where it stopped.
 */
package priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar;

import app.ui.callbacks.DailyDateState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Calendar;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar.DailyCalendarDataHelper$Companion", f = "DailyCalendarDataHelper.kt", l = {
        131,
        137,
        143
}, m = "checkDailyListVo")
public final class CheckDailyListVoContinuation extends ContinuationImpl {
    public Calendar calendar;
    public DailyDateState dayVo;
    public final FastingCalendarUtils.FastingCalendarLoader companion;
    public Object result;
    public int stateFlags;

    public Object pendingList;
    public Object pendingDate;

    public CheckDailyListVoContinuation(
            FastingCalendarUtils.FastingCalendarLoader companion,
            ContinuationImpl continuation
    ) {
        super(continuation);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this object as being resumed, so the callee reuses it instead
        // of wrapping it in a new continuation.
        this.stateFlags |= 0x80000000;
        return companion.loadCalendar(
                null,
                0L,
                false,
                this
        );
    }
}
