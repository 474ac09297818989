package base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * Base of the app's dialog-like and secondary screens: a {@link BaseActivity} that stays in
 * portrait unless it is a dialog, can keep the back key from closing it, and can skip the
 * default status bar set-up.
 */
public abstract class BaseActivity2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!isDialogActivity()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setStatusBar() {
        if (shouldApplyDefaultTheme()) {
            super.setStatusBar();
        }
    }

    @Override
    public void onBackPressed() {
        if (isBackEnabled()) {
            super.onBackPressed();
        }
    }

    public boolean isDialogActivity() {
        return false;
    }

    public boolean shouldApplyDefaultTheme() {
        return true;
    }

    public boolean isBackEnabled() {
        return true;
    }

    /** Whether the screen may be closed by swiping; this base offers no swipe gesture of its own. */
    public boolean isSwipeEnabled() {
        return false;
    }
}
