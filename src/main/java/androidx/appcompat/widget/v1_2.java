package androidx.appcompat.widget;

import org.greenrobot.eventbus.EventBus;

import event.ChallengeUpdateEvent;

/** Posted (delayed) runnable; {@code kind} selects what runs on {@code target}. */
public final class v1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public v1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4:
                // Challenge result page, after leaving to the main screen: tell the challenge views again,
                // now that the main screen is up and listening
                EventBus.getDefault().post(new ChallengeUpdateEvent());
                return;
            default:
        }
    }
}
