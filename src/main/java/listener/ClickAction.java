package listener;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.medal.MedalRecordShareActivity;

/** Click listener shared by the medal screens; {@code kind} selects which action runs on {@code target}. */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 7:
                ((MedalRecordShareActivity) this.target).finish();
                return;
            default:
        }
    }
}
