/*
 * A Function1 callback that ignores its argument. It passes the stored cup to the water record
 * repository's save, with then as the completion, so the save runs only after the load that
 * invokes this callback.
 */
package adapter;

import data.WaterRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import manager.WaterRecordRepository;
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity;

/** Once the cups are loaded, saves the given cup, then runs {@code then}. */
public final class SaveRecordCallback extends Lambda implements Function1 {
    public final WaterSettingActivity activity;
    public final WaterRecord record;
    public final Function0<?> then;

    public SaveRecordCallback(WaterSettingActivity activity, WaterRecord record, Function0<?> then) {
        super(1);
        this.activity = activity;
        this.record = record;
        this.then = then;
    }

    @Override
    public Object invoke(Object value) {
        // The loaded value is unused; then::invoke adapts the Function0 to the completion callback
        // that save takes.
        WaterRecordRepository.Companion.getInstance(activity).save(activity, record, then::invoke);
        return Unit.INSTANCE;
    }
}
