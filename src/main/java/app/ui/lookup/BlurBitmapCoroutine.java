/*
 * Suspend lambda that renders a blurred bitmap of a view group; GaussianBlurCoroutine runs it on
 * the default dispatcher through withContext. It has no suspension points, so one call to
 * invokeSuspend finishes it. A failure inside the blur is swallowed and becomes a null result.
 */
package app.ui.lookup;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import app.ui2.DrawableUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity$setGaussianBlur$1$1$bitmap$1", f = "CloudRecipeActivity.kt", l = {}, m = "invokeSuspend")
public final class BlurBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewGroup container;

    public BlurBitmapCoroutine(ViewGroup viewGroup, Continuation continuation) {
        super(2, continuation);
        this.container = viewGroup;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Each coroutine start needs a fresh instance bound to the same container; the scope
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new BlurBitmapCoroutine(this.container, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Creates a fresh instance and runs its body at once, resuming with Unit.
        return ((BlurBitmapCoroutine) (Continuation) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Bitmap bitmap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(object);
        try {
            bitmap = DrawableUtils.INSTANCE.blurView(this.container, 16.0f);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

}
