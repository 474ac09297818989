package priritix.zero.fastingtracker.weightloss.page.water;

import ik.g_2;

import manager.WaterRecordRepository;

import tk.l_2;

import uk.i_2;
import uk.j_2;

import utils.ActivityHelper;

public final class CallbackWrapper extends j_2 implements l_2 {
    public final l_2<WaterRecordRepository.WaterData, g_2> callback;

    public CallbackWrapper(l_2<? super WaterRecordRepository.WaterData, g_2> callback) {
        super(1);
        this.callback = (l_2<WaterRecordRepository.WaterData, g_2>) callback;
    }

    @Override
    public final Object invoke(Object value) {
        WaterRecordRepository.WaterData result = (WaterRecordRepository.WaterData) value;
        i_2.e(result, ActivityHelper.decode("", ""));
        this.callback.invoke(result);
        return g_2.a;
    }
}
