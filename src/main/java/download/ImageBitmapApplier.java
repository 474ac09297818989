/*
 * Suspendable lambda that shows bitmaps in image views by pairing two parallel lists by position.
 * It never suspends, so invokeSuspend runs to the end in a single call and returns Unit. invoke
 * first builds a fresh instance through create, which carries both lists over unchanged, and then
 * runs it.
 */
package download;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.UserProfilePictureDownloadRepository$initPicturesByChallenges$2", f = "UserProfilePictureDownloadRepository.kt", l = {}, m = "invokeSuspend")
public final class ImageBitmapApplier extends SuspendLambda implements Function2<Object, Object, Object> {

    public final  List<ImageView> imageViews;

    public final  List<Bitmap> bitmaps;

    public ImageBitmapApplier(List<? extends ImageView> list, List<Bitmap> list2, Continuation<? super ImageBitmapApplier> continuation) {
        super(2, (Continuation) continuation);
        this.imageViews = (List<ImageView>) list;
        this.bitmaps = list2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageBitmapApplier(imageViews, bitmaps, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageBitmapApplier) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure handed to the start call before any view is touched.
        ResultKt.throwOnFailure(obj);
        List list = this.imageViews;
        int size = list.size();
        List<Bitmap> from = this.bitmaps;
        // Only the shorter length is walked. With 5 views and 3 bitmaps, views 0 to 2 get images
        // and views 3 and 4 keep what they show. An empty list on either side changes nothing.
        int iMin = Math.min(size, from.size());
        for (int i = 0; i < iMin; i++) {
            ((ImageView) list.get(i)).setImageBitmap(from.get(i));
        }
        return Unit.INSTANCE;
    }
}
