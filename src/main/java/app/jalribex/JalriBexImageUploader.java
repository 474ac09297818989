/*
 * Suspending task that uploads a file through FoodNetworkApi.instance on behalf of a
 * JalriBexDetailsActivity and returns the upload's FoodNetworkApi.UploadMeta. invokeSuspend has
 * two states: label 0 starts uploadFile and returns the suspended marker if the upload suspends,
 * and label 1 is the resume with the upload result in obj. In both cases the result is cast to
 * UploadMeta and returned.
 */
package app.jalribex;

import app.food.coroutines.FoodNetworkApi;
import app.text.Strings;
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity$uploadFoodImg$2", f = "JalriBexDetailsActivity.kt", l = {759}, m = "invokeSuspend")
public final class JalriBexImageUploader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final JalriBexDetailsActivity this$0;
    public final File $file;

    public JalriBexImageUploader(JalriBexDetailsActivity jalriBexDetailsActivity, File file, Continuation<? super JalriBexImageUploader> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = jalriBexDetailsActivity;
        this.$file = file;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new JalriBexImageUploader(this.this$0, this.$file, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((JalriBexImageUploader) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(Strings.decode("",
                        ""));
            }
            // A failed upload resumes here with a failure result, which is rethrown instead of
            // being cast.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            FoodNetworkApi imageHelper = FoodNetworkApi.instance;
            // The label is set before the call, so a resume after suspension skips the upload and
            // enters the label 1 branch.
            this.label = 1;
            File file = this.$file;
            imageHelper.getClass();
            obj = imageHelper.uploadFile(this.this$0, file, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // This line is reached directly when uploadFile finishes without suspending, or after a
        // resume. A result of any other type throws ClassCastException.
        return (FoodNetworkApi.UploadMeta) obj;
    }
}
