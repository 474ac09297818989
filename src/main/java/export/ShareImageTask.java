/*
 * A coroutine body, written as a two-argument SuspendLambda, that saves a medal share picture and
 * offers it for sharing. invoke builds a fresh copy through create with the new completion and
 * runs its invokeSuspend at once. invokeSuspend rethrows a failed resume result, posts the save to
 * the activity's UI thread and returns Unit without suspending.
 */
package export;

import android.app.Activity;
import android.graphics.Bitmap;

import app.ui2.ShareImageKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import priritix.zero.fastingtracker.weightloss.R;

/** Saves a share card picture and offers it to the share sheet (medal share page). */
public final class ShareImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final Bitmap bitmap;
    public int label;

    public ShareImageTask(Activity activity, Bitmap bitmap, Continuation<?> completion) {
        // The arity 2 matches the Function2 it implements.
        super(2, (Continuation) completion);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ShareImageTask(this.activity, this.bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShareImageTask) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Activity page = this.activity;
        // The file name gets the current milliseconds, so each share gets a new name; the message
        // format receives an empty argument.
        page.runOnUiThread(() -> ShareImageKt.saveShareImage(page, "medal_" + System.currentTimeMillis(), bitmap,
                page.getString(R.string.share_image_title), page.getString(R.string.share_image_message, "")));
        return Unit.INSTANCE;
    }
}
