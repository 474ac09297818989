/*
 * Main-looper Handler that lets the activity retry its tips article after a delay;
 * ApplyArticleCoroutine queues message 1, and onDestroy clears the queue.
 */
package priritix.zero.fastingtracker.weightloss.page.hunger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class HistoryHandler extends Handler {
    public final HungerHistoryActivity host;

    public HistoryHandler(HungerHistoryActivity host, Looper looper) {
        super(looper);
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 1 retries loading the tips article.
        if (msg.what == 1) {
            this.host.checkArticle();
        }
    }
}
