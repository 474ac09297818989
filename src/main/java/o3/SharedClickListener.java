package o3;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.hunger.HungerAllHistoryActivity;

/** Click handler shared by the hunger pages; [kind] picks the action (2: leave the full hunger history). */
public final class SharedClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public SharedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                ((HungerAllHistoryActivity) target).confirmAndFinish();
                break;
            default:
                break;
        }
    }
}
