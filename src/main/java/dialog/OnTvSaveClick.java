/*
 * Handles the sheet's plain Save tap through SaveBottomDialog.save(false), which closes the sheet
 * and tells its callback not to use the plan.
 */
package dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** "Save" on the save sheet: saves the plan. */
public final class OnTvSaveClick implements Function1<View, Unit> {
    private final SaveBottomDialog dialog;

    public OnTvSaveClick(SaveBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(View view) {
        dialog.save(false);
        return Unit.INSTANCE;
    }
}
