/*
 * Takes loaded WaterData and refreshes the water settings page with it. On first use it creates
 * the cup adapter, with the page as listener, and attaches it; later calls only replace the
 * records. It then loads the water state asynchronously to fill the goal text, and sets the units
 * label from the app setting.
 */
package adapter;

import android.view.View;

import app.repository.WaterHistoryRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import manager.AppSettings;
import manager.WaterRecordRepository;
import model.WaterUnit;
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity;

/** Shows loaded cups on the water settings page, with the daily goal and the unit. */
public final class RefreshCallback extends Lambda implements Function1 {
    public final WaterSettingActivity activity;

    public RefreshCallback(WaterSettingActivity activity) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        WaterRecordRepository.WaterData data = (WaterRecordRepository.WaterData) value;
        WaterSettingActivity page = this.activity;
        // Creating the adapter lazily keeps one adapter across refreshes, so repeated loads reuse
        // it.
        if (page.cupAdapter == null) {
            page.cupAdapter = new CupAdapter(page);
            page.cupRecycler.setAdapter(page.cupAdapter);
        }
        page.cupAdapter.setRecords(data.records);
        // today's goal is read off the main thread (the water state's unit)
        WaterHistoryRepository.Companion.getInstance(page).loadWaterState(page, true, state -> {
            page.goalText.setText(WaterHistoryRepository.Companion.formatCapacity(page, String.valueOf(state.getUnit())));
            return Unit.INSTANCE;
        });
        // WaterUnit.OZ shows "fl oz"; every other unit shows "ml".
        page.unitsText.setText(AppSettings.Companion.getInstance(page).getWaterUnit(page) == WaterUnit.OZ ? "fl oz" : "ml");
        return Unit.INSTANCE;
    }
}
