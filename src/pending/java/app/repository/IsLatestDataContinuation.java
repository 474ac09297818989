/*
 * Continuation object used with FoodDbRepository.isLatestData. It holds an Item, the resumed
 * result and a label, and on resume it calls isLatestData again.
 */
package app.repository;

import app.model.Item;

public final class IsLatestDataContinuation extends Xc.ContinuationImpl {

    public Item item;

    public Object result;

    public int label;

    public final FoodDbRepository repository;

    public IsLatestDataContinuation(FoodDbRepository foodDbRepository, Xc.ContinuationImpl continuation) {
        super(continuation);
        this.repository = foodDbRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters isLatestData with the repository first, this continuation last and null in the
        // other slots.
        return FoodDbRepository.isLatestData(this.repository, null, null, null, this);
    }
}
