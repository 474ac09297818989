package actions;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class IapErrorClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IapErrorClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 21: {
                // Debug page: the purchase error: without a billing service the purchase fails, as it says
                DebugLanguageActivity activity = (DebugLanguageActivity) this.target;
                android.widget.Toast.makeText(activity, priritix.zero.fastingtracker.weightloss.R.string.premium_y_billing_unavailable, android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            default:
        }
    }
}
