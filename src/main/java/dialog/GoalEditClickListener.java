/*
 * Routes body-data page clicks by kind. Only kind 25 acts: it starts a coroutine that shows the
 * goal weight input dialog. Other kinds do nothing.
 */
package dialog;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.callbacks.GoalWeightDialogCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class GoalEditClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GoalEditClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 25: {
                // body-data page: the first commit's goal weight dialog (GoalWeightDialogCoroutine)
                DailyBodyDataActivity activity = (DailyBodyDataActivity) target;
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed. UNDISPATCHED runs it at once on the clicking thread,
                // up to its first suspension point. The lambda takes the scope and a continuation,
                // the Java shape of a suspend block.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.UNDISPATCHED,
                        (scope, continuation) -> new GoalWeightDialogCoroutine(activity).showInputGoalWeightDialog(continuation));
                return;
            }
            default:
        }
    }
}
