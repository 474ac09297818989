/*
 * Defers a restore until the guide view is shown. Invoking it registers, through the holder's
 * guideView.runWhenShown with true, a DeferredAction of kind 1 built from the holder and the
 * stored RestoreStateAction. Only that registration happens during this call.
 */
package guide;

import app.mine.DeferredAction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PostRestoreAction implements Function0 {
    public final FastingStatusHolder helper;
    public final RestoreStateAction restoreAction;

    public PostRestoreAction(FastingStatusHolder fastingStatusHolder, RestoreStateAction restoreStateAction) {
        this.helper = fastingStatusHolder;
        this.restoreAction = restoreStateAction;
    }

    @Override
    public final Object invoke() {
        FastingStatusHolder fastingStatusHolder = this.helper;
        fastingStatusHolder.guideView.runWhenShown(true, new DeferredAction(1, fastingStatusHolder, this.restoreAction));
        return Unit.INSTANCE;
    }
}
