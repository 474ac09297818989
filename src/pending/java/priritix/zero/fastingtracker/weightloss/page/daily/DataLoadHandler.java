package priritix.zero.fastingtracker.weightloss.page.daily;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import bodydata.PhotoLoadCoroutine;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.StandaloneCoroutine;
import kotlinx.coroutines.scheduling.DefaultScheduler;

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
            if (dailyBodyDataActivity.photo == null) {
                PhotoLoadCoroutine block = new PhotoLoadCoroutine(dailyBodyDataActivity, false, null);
                EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                CoroutineContext context = CoroutineContextKt.foldCopies(emptyContext, emptyContext, true);
                DefaultScheduler dispatcher = Dispatchers.Default;
                // Use the default dispatcher when the context has no interceptor of its own
                CoroutineContext newContext = context != dispatcher && context.get(ContinuationInterceptor.Key) == null ? context.plus(dispatcher) : context;
                AbstractCoroutine<Unit> coroutine = new StandaloneCoroutine(newContext, true);
                // 1 selects the default (immediate) start mode
                coroutine.start(1, coroutine, block);
            }
        }
    }
}
