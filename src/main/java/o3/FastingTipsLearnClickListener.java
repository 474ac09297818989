package o3;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import events.GoLearnTabEvent;

/** Click handlers of the tips cards (the number says which): 26 = the fasting tips card opens the learn tab. */
public final class FastingTipsLearnClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FastingTipsLearnClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 26) {
            EventBus.getDefault().post(new GoLearnTabEvent());
        }
    }
}
