/*
 * Adapts a one-argument callback that takes WaterData to a raw Function1. invoke casts the
 * argument to WaterData, rejects null, forwards it to the wrapped callback and returns Unit.
 * WaterSettingActivity.loadThen wraps its callback this way before calling loadById.
 */
package priritix.zero.fastingtracker.weightloss.page.water;

import kotlin.Unit;

import manager.WaterRecordRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.ActivityHelper;

public final class CallbackWrapper extends Lambda implements Function1 {
    public final Function1<WaterRecordRepository.WaterData, Unit> callback;

    public CallbackWrapper(Function1<? super WaterRecordRepository.WaterData, Unit> callback) {
        super(1);
        this.callback = (Function1<WaterRecordRepository.WaterData, Unit>) callback;
    }

    @Override
    public final Object invoke(Object value) {
        WaterRecordRepository.WaterData result = (WaterRecordRepository.WaterData) value;
        Intrinsics.checkNotNullParameter(result, ActivityHelper.decode("", ""));
        this.callback.invoke(result);
        return Unit.INSTANCE;
    }
}
