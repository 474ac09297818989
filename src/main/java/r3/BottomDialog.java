package r3;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The guide's bottom sheet as tall as the page ({@code parentHeight}); {@code onStart} runs on its start button. */
public final class BottomDialog extends BottomSheetDialog {
    public static final int DEFAULT_STATE = 0;

    public final int parentHeight;
    public final Runnable onStart;

    public BottomDialog(Activity activity, int parentHeight, Runnable onStart) {
        super(activity);
        this.parentHeight = parentHeight;
        this.onStart = onStart;
    }
}
