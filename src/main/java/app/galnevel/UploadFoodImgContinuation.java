/*
 * Coroutine body that uploads a file through FoodNetworkApi.uploadFile, passing the
 * GalneVelDetailsActivity as the first argument. It completes with the returned
 * FoodNetworkApi.UploadMeta. It works as a two-state machine: label 0 starts the upload, and label
 * 1 handles resumption after the upload suspended.
 */
package app.galnevel;

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;

import java.io.File;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity$uploadFoodImg$2", f = "GalneVelDetailsActivity.kt", l = 2202, m = "invokeSuspend")
public final class UploadFoodImgContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GalneVelDetailsActivity activity;
    public final File file;
    public int label;

    public UploadFoodImgContinuation(GalneVelDetailsActivity galneVelDetailsActivity, File file, kotlin.coroutines.Continuation<? super UploadFoodImgContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = galneVelDetailsActivity;
        this.file = file;
    }


    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // create copies the activity and file into a fresh instance, so each run has its own
        // label.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadFoodImgContinuation(activity, file, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds that fresh instance and starts it with Unit as the initial result.
        return ((UploadFoodImgContinuation) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            app.food.coroutines.FoodNetworkApi imageHelper = app.food.coroutines.FoodNetworkApi.INSTANCE;
            // label is advanced before the upload, so resuming after suspension skips straight to
            // returning the result.
            this.label = 1;
            File file = this.file;
            imageHelper.getClass();
            obj = imageHelper.uploadFile(activity, file, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            throw new IllegalStateException(app.text.Strings.decode("", ""));
        } else {
            // If the upload failed, throwOnFailure rethrows its exception here instead of
            // returning metadata.
            kotlin.ResultKt.throwOnFailure(obj);
        }
        // The result is cast to UploadMeta whichever path reached this point, and a value of
        // another type throws ClassCastException.
        return (app.food.coroutines.FoodNetworkApi.UploadMeta) obj;
    }
}
