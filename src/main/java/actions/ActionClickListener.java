package actions;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationBarActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 15:
                ((NotificationBarActivity) this.target).finish();
                return;
            default:
        }
    }
}
