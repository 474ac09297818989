package app.repository;

import android.content.Context;

public final class GetFoodFavoriteListContinuation extends Xc.SuspendLambda implements ed.Function2 {

    public final Context context;

    public GetFoodFavoriteListContinuation(Context context, Vc.Continuation<? super GetFoodFavoriteListContinuation> continuation) {
        super(2, (Vc.Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Vc.Continuation<Qc.Unit> create(Object obj, Vc.Continuation<?> continuation) {
        return (Vc.Continuation) new GetFoodFavoriteListContinuation(this.context, (Vc.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetFoodFavoriteListContinuation) (Object) create((od.CoroutineScope) obj, (Vc.Continuation) obj2)).invokeSuspend(Qc.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wc.CoroutineSingletons suspended = Wc.CoroutineSingletons.COROUTINE_SUSPENDED;
        Qc.ResultKt.throwOnFailure(obj);
        FoodDbRepository.instance.getClass();
        return FoodDbRepository.getFavoriteDao(this.context).getDefaultFilters();
    }
}
