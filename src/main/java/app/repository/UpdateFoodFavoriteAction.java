/*
 * Runs as a coroutine body that sets or clears the favorite mark for a DiaryEntry in the favorite
 * DAO, keyed by the entry's title and name strings. It reads the first matching CacheEntry and
 * returns early when its pageCount already shows the requested state. Otherwise it creates or
 * updates the record and saves it. A pageCount of 1 marks a non-favorite, and any other stored
 * value is treated as favorite.
 */
package app.repository;

import android.content.Context;

import app.data.dao.ChallengeFilterDao;
import app.model.CacheEntry;
import app.model.DiaryEntry;

public final class UpdateFoodFavoriteAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Context context;

    public final DiaryEntry entry;

    public final boolean favorite;

    public UpdateFoodFavoriteAction(kotlin.coroutines.Continuation continuation, Context context, DiaryEntry diaryEntry, boolean z) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.context = context;
        this.entry = diaryEntry;
        this.favorite = z;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new UpdateFoodFavoriteAction((kotlin.coroutines.Continuation) continuation, this.context, this.entry, this.favorite);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFoodFavoriteAction) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        FoodRepository.INSTANCE.getClass();
        Context context = this.context;
        ChallengeFilterDao favoriteDao = FoodRepository.INSTANCE.getFavoriteDao(context);
        String titleKey = DiaryEntry.KEY_TITLE;
        DiaryEntry diaryEntry = this.entry;
        // Only the first match is used, and any further rows for the same title and name are left
        // untouched.
        CacheEntry filter = (CacheEntry) kotlin.collections.CollectionsKt.firstOrNull(favoriteDao.getFiltersByRange(diaryEntry.readString(titleKey), diaryEntry.readString(DiaryEntry.KEY_NAME)));
        boolean z = this.favorite;
        // nothing to do when the stored state already matches the request
        if (z) {
            if (filter != null && filter.getPageCount() != 1) {
                return kotlin.Unit.INSTANCE;
            }
        } else {
            // For example, favorite false with a stored pageCount of 1 returns here, while
            // pageCount 0 goes on and writes 1. A missing record never returns early, so clearing
            // an unknown entry still inserts one with pageCount 1.
            if (filter != null && filter.getPageCount() == 1) {
                return kotlin.Unit.INSTANCE;
            }
        }

        // Timestamp, title and name are set only on new records. An existing record keeps its
        // original timestamp, while createdAt is refreshed below.
        if (filter == null) {
            filter = new CacheEntry();
            filter.setTimestamp(System.currentTimeMillis());
            filter.setTitle(diaryEntry.readString(titleKey));
            filter.setName(diaryEntry.readString(DiaryEntry.KEY_NAME));
        }
        filter.setUrl(diaryEntry.getNote());
        filter.setCreatedAt(System.currentTimeMillis());
        filter.setPageCount(z ? 0 : 1);

        String str;
        str = diaryEntry.toJsonString(context);
        filter.setPayload(str);
        FoodRepository.INSTANCE.getFavoriteDao(context).saveFilter(filter);
        return kotlin.Unit.INSTANCE;
    }
}
