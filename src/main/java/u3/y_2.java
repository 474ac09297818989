package u3;

import android.os.Handler;
import android.os.Message;

import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;

/** The settings page's handler: message 101 (some time after a sync) shows the purchase state again. */
public final class y_2 implements Handler.Callback {
    public final SettingActivity activity;

    public y_2(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 101 && !activity.isDestroyed()) {
            activity.refreshRemoveAdsVisibility();
            return true;
        }
        return false;
    }
}
