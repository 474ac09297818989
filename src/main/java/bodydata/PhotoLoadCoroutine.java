package bodydata;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;

/** Coroutine block: draws the weight page's content into a picture and keeps it as the page's photo ({@code force}: again). */
public final class PhotoLoadCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DailyBodyDataActivity activity;
    public final boolean force;

    public PhotoLoadCoroutine(DailyBodyDataActivity activity, boolean force, Continuation<?> continuation) {
        this.activity = activity;
        this.force = force;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isDestroyed() || (activity.photo != null && !force)) {
                return;
            }
            View content = activity.getView(R.id.weight_scrollview);
            if (content == null || content.getWidth() == 0 || content.getHeight() == 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
            content.draw(new Canvas(bitmap));
            activity.photo = bitmap;
        });
        return Unit.INSTANCE;
    }
}
