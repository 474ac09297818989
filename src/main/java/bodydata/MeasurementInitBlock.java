package bodydata;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;
import state.LoadState;

/** Coroutine block: the first time the measurements tab opens, its data loads ({@code refresh}: and shows). */
public final class MeasurementInitBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DailyBodyDataActivity activity;
    public final boolean refresh;

    public MeasurementInitBlock(DailyBodyDataActivity activity, boolean refresh, Continuation<?> continuation) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        new Handler(Looper.getMainLooper()).post(() -> {
            activity.loadState = LoadState.LOADED;
            if (refresh && !activity.isDestroyed()) {
                DailyBodyDataActivity.refresh(activity, null, null, 3);
            }
        });
        return Unit.INSTANCE;
    }
}
