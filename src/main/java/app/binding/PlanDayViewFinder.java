/*
 * Defers one lookup under a stored root until invoke, with the constructor's int choosing among
 * single views and one list of weekday views. Each call searches the tree again, so repeated calls
 * build a new list for the weekday case.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.PlanDaySelectTextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PlanDayViewFinder implements Function0 {
    public final int kind;
    public final View root;

    public PlanDayViewFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // 0 to 5 are explicit; any other int returns the fasting number text.
        switch (kind) {
            case 0:
                return root.findViewById(R.id.plan_card);
            case 1:
                return (ConstraintLayout) root.findViewById(R.id.plan_container);
            case 2:
                return (TextView) root.findViewById(2131232800);
            case 3:
                return (ImageView) root.findViewById(R.id.ivTag);
            case 4:
                return root.findViewById(2131231522);
            case 5:
                // Holds seven day views in Sunday-to-Saturday order, so index 0 is Sunday and
                // index 6 is Saturday; an absent id leaves null at its index rather than
                // shortening the list.
                return CollectionsKt.listOf(new PlanDaySelectTextView[]{root.findViewById(R.id.tv_sunday), root.findViewById(R.id.tv_monday), root.findViewById(R.id.tv_tuesday), root.findViewById(R.id.tv_wednesday), root.findViewById(R.id.tv_thursday), root.findViewById(R.id.tv_friday), root.findViewById(R.id.tv_saturday)});
            default:
                return (TextView) root.findViewById(R.id.fastingNumberTxt);
        }
    }
}
