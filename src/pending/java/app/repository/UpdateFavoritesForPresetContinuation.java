/*
 * Continuation object used with FoodDbRepository.updateFavoriteFoodForNewPresetFoo. It holds a
 * Context, an Item, an Iterator, the current CacheEntry and DiaryEntry, the resumed result and a
 * label, and on resume it calls that method again.
 */
package app.repository;

import android.content.Context;

import app.model.CacheEntry;
import app.model.DiaryEntry;
import app.model.Item;

import java.util.Iterator;

public final class UpdateFavoritesForPresetContinuation extends Xc.ContinuationImpl {

    public Context context;

    public Item food;

    public Iterator favorites;

    public CacheEntry cacheEntry;

    public DiaryEntry preset;

    public Object result;

    public int label;

    public final FoodDbRepository repository;

    public UpdateFavoritesForPresetContinuation(FoodDbRepository foodDbRepository, Xc.ContinuationImpl continuation) {
        super(continuation);
        this.repository = foodDbRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters the update method with the repository, two null arguments and this
        // continuation.
        return FoodDbRepository.updateFavoriteFoodForNewPresetFoo(this.repository, null, null, this);
    }
}
