package widget;

import android.content.Context;

import app.repository.WaterHistoryRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import priritix.zero.fastingtracker.weightloss.page.water.WaterAppWidget;

/** Takes the loaded water state into the water widget's state, then redraws the widgets. */
public final class WidgetLoadCallback implements Function1<WaterHistoryRepository.WaterState, Unit> {
    private final Context context;
    private final Runnable updater;

    public WidgetLoadCallback(Context context, Runnable updater) {
        this.context = context;
        this.updater = updater;
    }

    @Override
    public Unit invoke(WaterHistoryRepository.WaterState state) {
        WaterAppWidget.WidgetState widgetState = new WaterAppWidget.WidgetState();
        // the state's unit holds the day's goal and its index the amount drunk so far
        widgetState.drinkGoal = state.getUnit();
        widgetState.drinkCount = state.getIndex();
        widgetState.progress = state.getUnit() > 0 ? Math.min(100, state.getIndex() * 100 / state.getUnit()) : 0;
        WaterAppWidget.widgetState = widgetState;
        updater.run();
        return Unit.INSTANCE;
    }
}
