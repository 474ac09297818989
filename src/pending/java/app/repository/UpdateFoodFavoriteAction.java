package app.repository;

import android.content.Context;

import app.data.dao.ChallengeFilterDao;
import app.model.CacheEntry;
import app.model.DiaryEntry;

public final class UpdateFoodFavoriteAction extends Xc.SuspendLambda implements ed.Function2 {

    public final Context context;

    public final DiaryEntry entry;

    public final boolean favorite;

    public UpdateFoodFavoriteAction(Vc.Continuation continuation, Context context, DiaryEntry diaryEntry, boolean z) {
        super(2, (Vc.Continuation) continuation);
        this.context = context;
        this.entry = diaryEntry;
        this.favorite = z;
    }

    @Override
    public final Vc.Continuation<Qc.Unit> create(Object obj, Vc.Continuation<?> continuation) {
        return (Vc.Continuation) new UpdateFoodFavoriteAction((Vc.Continuation) continuation, this.context, this.entry, this.favorite);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFoodFavoriteAction) (Object) create((od.CoroutineScope) obj, (Vc.Continuation) obj2)).invokeSuspend(Qc.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wc.CoroutineSingletons suspended = Wc.CoroutineSingletons.COROUTINE_SUSPENDED;
        Qc.ResultKt.throwOnFailure(obj);
        FoodDbRepository.instance.getClass();
        Context context = this.context;
        ChallengeFilterDao favoriteDao = FoodDbRepository.getFavoriteDao(context);
        String titleKey = DiaryEntry.KEY_TITLE;
        DiaryEntry diaryEntry = this.entry;
        CacheEntry filter = (CacheEntry) Rc.t_2.u(favoriteDao.getFiltersByRange(diaryEntry.readString(titleKey), diaryEntry.readString(DiaryEntry.KEY_NAME)));
        boolean z = this.favorite;
        // nothing to do when the stored state already matches the request
        if (z) {
            if (filter != null && filter.pageCount != 1) {
                return Qc.Unit.INSTANCE;
            }
        } else {
            if (filter != null && filter.pageCount == 1) {
                return Qc.Unit.INSTANCE;
            }
        }

        if (filter == null) {
            filter = new CacheEntry();
            filter.timestamp = System.currentTimeMillis();
            filter.setTitle(diaryEntry.readString(titleKey));
            filter.setName(diaryEntry.readString(DiaryEntry.KEY_NAME));
        }
        filter.setUrl(diaryEntry.note);
        filter.createdAt = System.currentTimeMillis();
        filter.pageCount = z ? 0 : 1;

        String str;
        str = diaryEntry.toJsonString(context);
        filter.setPayload(str);
        FoodDbRepository.getFavoriteDao(context).saveFilter(filter);
        return Qc.Unit.INSTANCE;
    }
}
