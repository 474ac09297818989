package listener;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import priritix.zero.fastingtracker.weightloss.iap.PremiumActivity;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.page.medal.MedalRecordShareActivity;

/** Click listener shared by the medal screens and the main screen; {@code kind} selects which action runs on {@code target}. */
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
            case 6:
                // Medal detail page: the group title shows the mark tip again
                ((priritix.zero.fastingtracker.weightloss.page.medal.MedalDetailListActivity) this.target).setMarkTipsVisible(true);
                return;
            case 7:
                ((MedalRecordShareActivity) this.target).finish();
                return;
            case 22: {
                // the premium card above the tabs: opens the premium page
                MainActivity activity = (MainActivity) this.target;
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                return;
            }
            case 23:
                // its close button: hides the card
                ((Group) ((MainActivity) this.target).premiumGroup.getValue()).setVisibility(View.GONE);
                return;
            default:
        }
    }
}
