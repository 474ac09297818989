/*
 * Deletes every stored weight record and then drops the shared repository instance. The
 * repository's weight DAO removes all rows, then the repository clears its cache, and finally the
 * static WeightRepository.instance is set to null. Any exception from the delete or the cache
 * clear is reported to Crashlytics and printed rather than rethrown, so the instance reset and the
 * Unit result happen whether or not the deletion worked.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.WeightRepository$deleteAllData$1", f = "WeightRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteAllDataTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeightRepository weightRepository;

    public DeleteAllDataTask2(WeightRepository weightRepository, Continuation<? super DeleteAllDataTask2> continuation) {
        // Arity 2 matches the Function2 shape: a first argument plus the continuation.
        super(2, (Continuation) continuation);
        this.weightRepository = weightRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteAllDataTask2(this.weightRepository, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; a fresh instance runs the body at once, with no
        // suspension point, and returns Unit.
        return new DeleteAllDataTask2(this.weightRepository, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // The delete runs before the cache clear, so if deleteAll throws, clearCache is
            // skipped for that run.
            this.weightRepository.getWeightDao().deleteAll();
            this.weightRepository.clearCache();
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // Reached after success and after a caught failure alike, so callers can never keep using
        // the old instance once this body has run.
        WeightRepository.instance = null;
        return Unit.INSTANCE;
    }
}
