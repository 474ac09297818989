/*
 * Runs an export as a resumable coroutine that moves between threads. It shows a start toast on
 * the main dispatcher, gets a DataUtils.FileKey from BaseResourceDownload on the IO dispatcher,
 * then shares the file and reports it on the main dispatcher. The label field records which step
 * is pending, so each later call to invokeSuspend resumes after the last suspension with that
 * step's result in obj. A failure in the download or result steps is printed and shown by
 * ExportErrorToast instead.
 */
package app.helpers;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

import app.text.Strings;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity$exportCloudRecipesXlsx$1", f = "DebugLanguageActivity.kt", l = {549, 553, 554, 564}, m = "invokeSuspend")
public final class ExportCloudRecipesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resumption point: 0 not started, 1 start toast, 2 download, 3 result handler, 4 error toast;
    // any other value is rejected.
    public int label;
    public final DebugLanguageActivity $activity;

    // Arity 2 matches the two invoke arguments, the scope and the continuation.
    public ExportCloudRecipesJob(DebugLanguageActivity debugLanguageActivity, Continuation<? super ExportCloudRecipesJob> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = debugLanguageActivity;
    }

    // Builds a fresh job for the same activity, bound to the new continuation, so each launch
    // starts at label 0.
    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExportCloudRecipesJob(this.$activity, (Continuation) continuation);
    }

    // Entry point for the coroutine builder: create ignores the scope, and the new job starts with
    // Unit as its first result.
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ExportCloudRecipesJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        DebugLanguageActivity debugLanguageActivity = this.$activity;
        Throwable error;
        // Every failure after the start toast ends in the error toast below.
        exportFailed:
        {
            fileReady:
            {
                // A nonzero label means this is a resume, so each branch first unwraps the result
                // of the step that suspended.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                if (state != 4) {
                                    throw new java.lang.IllegalStateException(Strings.decode("", ""));
                                }
                                // Resuming after the error toast: a failure there propagates, and
                                // otherwise the job ends.
                                ResultKt.throwOnFailure(obj);
                                return Unit.INSTANCE;
                            }
                            try {
                                ResultKt.throwOnFailure(obj);
                                return Unit.INSTANCE;
                            } catch (Throwable th) {
                                error = th;
                                break exportFailed;
                            }
                        }
                        try {
                            ResultKt.throwOnFailure(obj);
                            break fileReady;
                        } catch (Throwable th) {
                            error = th;
                            break exportFailed;
                        }
                    }
                    // This unwrap sits outside the try blocks, so a failed start toast propagates
                    // out of the job.
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                    ExportStartedToast exportStartedToast = new ExportStartedToast(debugLanguageActivity, null);
                    // The label is set before each withContext so that, if the call suspends, the
                    // next invokeSuspend continues at the right step; a COROUTINE_SUSPENDED return
                    // is passed straight up.
                    this.label = 1;
                    if (BuildersKt.withContext(mainDispatcher, exportStartedToast, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                try {
                    this.label = 2;
                    // On an immediate result, obj already holds the file key and control falls
                    // through; on suspension, the result arrives later through label 2.
                    obj = BuildersKt.withContext(Dispatchers.getIO(), new BaseResourceDownload(debugLanguageActivity, null), this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Throwable th) {
                    error = th;
                    break exportFailed;
                }
            }
            try {
                // The download result must be a DataUtils.FileKey; any other type throws
                // ClassCastException, which lands in the error path.
                DataUtils.FileKey fileKey = (DataUtils.FileKey) obj;
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                ExportResultHandler exportResultHandler = new ExportResultHandler(debugLanguageActivity, fileKey, null);
                this.label = 3;
                // withContext rethrows anything the result handler throws, including a failure
                // while sharing, and it is caught below.
                if (BuildersKt.withContext(mainDispatcher, exportResultHandler, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return Unit.INSTANCE;
            } catch (Throwable th) {
                error = th;
            }
        }
        // The stack trace is printed first, then the message is shown on the main thread.
        error.printStackTrace();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        ExportErrorToast exportErrorToast = new ExportErrorToast(debugLanguageActivity, error, null);
        this.label = 4;
        if (BuildersKt.withContext(mainDispatcher, exportErrorToast, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
