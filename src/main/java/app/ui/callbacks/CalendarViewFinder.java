/*
 * Returns one of three layout pieces under a fixed root on demand, through Kotlin's no-argument
 * Function0. Each call searches the tree again instead of keeping an earlier result.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar.DailyFastingCalendarView;

import kotlin.jvm.functions.Function0;

// Looks up one child of the root view; the index picks which one.
public final class CalendarViewFinder implements Function0 {
    public final int index;
    /**
     * Search starts here; findViewById checks this view and its descendants.
     */
    public final View root;

    public CalendarViewFinder(View root, int index) {
        this.index = index;
        this.root = root;
    }

    @Override
    public final Object invoke() {
        // 0 gives the calendar view, 1 a ConstraintLayout, and any other value the LinearLayout. A
        // missing id yields null, and a view of the wrong class throws ClassCastException at the
        // cast.
        switch (this.index) {
            case 0:
                View view = this.root;
                return (DailyFastingCalendarView) view.findViewById(2131231062);
            case 1:
                View view2 = this.root;
                return (ConstraintLayout) view2.findViewById(2131231516);
            default:
                View view3 = this.root;
                return (LinearLayout) view3.findViewById(2131231363);
        }
    }
}
