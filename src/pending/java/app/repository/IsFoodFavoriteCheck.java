package app.repository;

import android.content.Context;

public final class IsFoodFavoriteCheck extends Xc.SuspendLambda implements ed.Function2 {

    public final Context context;

    public final String title;

    public final String name;

    public IsFoodFavoriteCheck(Context context, String str, String str2, Vc.Continuation<? super IsFoodFavoriteCheck> continuation) {
        super(2, (Vc.Continuation) continuation);
        this.context = context;
        this.title = str;
        this.name = str2;
    }

    @Override
    public final Vc.Continuation<Qc.Unit> create(Object obj, Vc.Continuation<?> continuation) {
        return (Vc.Continuation) new IsFoodFavoriteCheck(this.context, this.title, this.name, (Vc.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IsFoodFavoriteCheck) (Object) create((od.CoroutineScope) obj, (Vc.Continuation) obj2)).invokeSuspend(Qc.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wc.CoroutineSingletons suspended = Wc.CoroutineSingletons.COROUTINE_SUSPENDED;
        Qc.ResultKt.throwOnFailure(obj);
        FoodDbRepository.instance.getClass();
        return Boolean.valueOf(!FoodDbRepository.getFavoriteDao(this.context).getFiltersByName(this.title, this.name).isEmpty());
    }
}
