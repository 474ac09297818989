package dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** "Save plan" on the save sheet: saves the plan and uses it. */
public final class OnSavePlanClick implements Function1<View, Unit> {
    private final SaveBottomDialog dialog;

    public OnSavePlanClick(SaveBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(View view) {
        dialog.save(true);
        return Unit.INSTANCE;
    }
}
