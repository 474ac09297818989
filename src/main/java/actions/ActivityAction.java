package actions;

import android.app.Activity;

/** An action run on a page after its exit ad; {@code kind} selects which. */
public final class ActivityAction implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                // The fasts page: leave it
                ((Activity) target).finish();
                return;
            default:
        }
    }
}
