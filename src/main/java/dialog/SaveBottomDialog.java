package dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The weekly plan editor's save sheet: save the plan, or save it and use it ({@code true}). */
public final class SaveBottomDialog extends BottomSheetDialog {
    /** The sheet's theme (0: the activity's own). */
    public static final int THEME = 0;

    private final Function1<Boolean, Unit> callback;

    public SaveBottomDialog(Context context, Function1<Boolean, Unit> callback) {
        super(context, THEME);
        this.callback = callback;
    }

    public void save(boolean usePlan) {
        dismiss();
        callback.invoke(usePlan);
    }
}
