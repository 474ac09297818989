package callbacks;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import dialog.SelectMealDialog;
import events.PlanChangedEvent;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class PlanCardClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PlanCardClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 11: {
                // Apply the picked meal time; the screens showing meal times refresh on the event
                SelectMealDialog dialog = (SelectMealDialog) this.target;
                dialog.listener.onTimeSelected(dialog.getSelectedTime());
                EventBus.getDefault().post(new PlanChangedEvent());
                dialog.dismiss();
                return;
            }
            default:
        }
    }
}
