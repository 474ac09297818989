package periods;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.click.handlers.WeightGoalDialogCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class EditPeriodClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public EditPeriodClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 14: {
                // The weight goal dialog, as the app's coroutine loads and opens it
                PersonalDataActivity activity = (PersonalDataActivity) this.target;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> WeightGoalDialogCoroutineKt.weightGoalDialogCoroutine(activity, continuation));
                return;
            }
            default:
        }
    }
}
