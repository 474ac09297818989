package listener;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.setting.DisclaimerActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class AdRow2ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AdRow2ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 11:
                // Close button of the disclaimer
                ((DisclaimerActivity) this.target).finish();
                return;
            default:
        }
    }
}
