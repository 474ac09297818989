/*
 * A shared action that does nothing and returns Unit; WaterSettingActivity.onRecordSave passes
 * INSTANCE as the follow-up when saving a record needs no reload.
 */
package priritix.zero.fastingtracker.weightloss.page.water;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
