package app.repository;

import android.content.Context;

public final class FavoriteDeleteAllContinuation extends Xc.SuspendLambda implements ed.Function2 {

    public final Context context;

    public FavoriteDeleteAllContinuation(Context context, Vc.Continuation<? super FavoriteDeleteAllContinuation> continuation) {
        super(2, (Vc.Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Vc.Continuation<Qc.Unit> create(Object obj, Vc.Continuation<?> continuation) {
        return (Vc.Continuation) new FavoriteDeleteAllContinuation(this.context, (Vc.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FavoriteDeleteAllContinuation) (Object) create((od.CoroutineScope) obj, (Vc.Continuation) obj2)).invokeSuspend(Qc.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wc.CoroutineSingletons suspended = Wc.CoroutineSingletons.COROUTINE_SUSPENDED;
        Qc.ResultKt.throwOnFailure(obj);
        try {
            FoodDbRepository repository = FoodDbRepository.instance;
            Context context = this.context;
            repository.getClass();
            FoodDbRepository.getFavoriteDao(context).clearFilters();
        } catch (Exception e) {
            C8.g_2.a().b(e);
            e.printStackTrace();
        }
        return Qc.Unit.INSTANCE;
    }
}
