/*
 * Coroutine body that fills an ImageView with a blurred snapshot of a container, written as a
 * resumable state machine. The state field records where to resume: 0 is the first entry, 1
 * follows a 500 ms wait for layout, and 2 follows the background blur done by BlurBitmapCoroutine.
 * After the blur it clears the image view's background, shows the bitmap if there is one, and sets
 * the container's tag to 1 on success or to null otherwise.
 */
package app.ui.lookup;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.text.Strings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity$setGaussianBlur$1$1", f = "CloudRecipeActivity.kt", l = {1040, 1043}, m = "invokeSuspend")
public final class GaussianBlurCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewGroup container;
    public final ImageView imageView;
    // Resume point, set before each suspending call so that the next invokeSuspend continues after
    // that call.
    public int state;

    public GaussianBlurCoroutine(ViewGroup viewGroup, ImageView imageView, Continuation continuation) {
        super(2, continuation);
        this.container = viewGroup;
        this.imageView = imageView;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GaussianBlurCoroutine(this.container, this.imageView, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((GaussianBlurCoroutine) (Continuation) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ImageView imageView;
        Bitmap bitmap;
        CoroutineSingletons suspended;
        block4: {
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            imageView = this.imageView;
            switch (this.state) {
                default: {
                    // Any state other than 0, 1 or 2 means the coroutine was resumed at an unknown
                    // point.
                    throw new IllegalStateException(Strings.decode("", ""));
                }
                case 2: {
                    ResultKt.throwOnFailure(object);
                    // Resumed after withContext; the argument is the bitmap from
                    // BlurBitmapCoroutine and may be null.
                    bitmap = (Bitmap) object;
                    break block4;
                }
                case 1: {
                    ResultKt.throwOnFailure(object);
                    // Resumed after the delay; the size is not checked again, so the blur runs
                    // even if the container is still unmeasured.
                    break;
                }
                case 0: {
                    ResultKt.throwOnFailure(object);
                    // A container with zero width or height has not been laid out yet, so the code
                    // waits once for 500 ms before blurring.
                    if (this.container.getWidth() == 0 || this.container.getHeight() == 0) {
                        this.state = 1;
                        // If delay completes without suspending, control falls through to the blur
                        // within the same call.
                        if (DelayKt.delay(500L, this) == suspended) {
                            return suspended;
                        }
                    }
                    break;
                }
            }
            CoroutineContext dispatcher = Dispatchers.getDefault();
            BlurBitmapCoroutine blurBitmapCoroutine = new BlurBitmapCoroutine(this.container, null);
            this.state = 2;
            // The blur runs on the default dispatcher, and the result comes back on this
            // coroutine's own context, where the views are then changed.
            object = BuildersKt.withContext(dispatcher, blurBitmapCoroutine, this);
            if (object == suspended) {
                return suspended;
            }
            bitmap = (Bitmap) object;
        }
        try {
            // Resource 0 removes any background drawable, whether or not a bitmap arrived.
            imageView.setBackgroundResource(0);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                // Tag 1 marks the container as blurred; null means no blur is applied.
                this.container.setTag((Object) new Integer(1));
            } else {
                this.container.setTag(null);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            this.container.setTag(null);
        }
        return Unit.INSTANCE;
    }

}
