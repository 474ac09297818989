/*
 * A Handler on the given Looper that reacts only to message code 1. When the DailyBodyDataActivity
 * holds no photo yet, it starts a PhotoLoadCoroutine in GlobalScope on the default dispatcher.
 * That load is not tied to the activity's lifecycle, and every other message code is ignored.
 */
package priritix.zero.fastingtracker.weightloss.page.daily;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import bodydata.PhotoLoadCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class DataLoadHandler extends Handler {

    public final DailyBodyDataActivity activity;

    public DataLoadHandler(DailyBodyDataActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            DailyBodyDataActivity dailyBodyDataActivity = this.activity;
            // Once a photo is set, a repeated message 1 launches no further load; messages that
            // arrive before the load finishes each launch another one.
            if (dailyBodyDataActivity.photo == null) {
                PhotoLoadCoroutine block = new PhotoLoadCoroutine(dailyBodyDataActivity, false, null);
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, block);
            }
        }
    }
}
