package callback;

import android.app.Activity;

/** Runs after an exit ad closes; the index says which screen's action it is. */
public final class ActionCallback implements Runnable {
    public final Object host;
    public final int index;

    public ActionCallback(Object host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 2:
                // learn covid pages: leave once the ad is closed
                ((Activity) host).finish();
                break;
            default:
                break;
        }
    }
}
