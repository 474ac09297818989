/*
 * Routes one click to one of six actions on a host object, chosen by the kind index fixed at
 * construction. The actions are: open the fasting status screen from a processing fragment,
 * forward to a water card's listener, apply system UI flags on the debug language screen, dismiss
 * a medal dialog, pick the primary weight unit in a radio dialog, or switch the food camera screen
 * to mode 2. Each case casts the host to the type it expects, so kind and host must be paired
 * correctly, or the click throws ClassCastException. Every kind other than 0 to 4 falls through to
 * the camera case.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment4;
import priritix.zero.fastingtracker.weightloss.page.water.WaterCard;
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView;

import app.dialog.MedalDialogFragment;
import app.dialog.SecondaryRadioChoiceDialog;
import app.model.WeightUnit;
import app.ui.SystemUiHelper;
import app.water.listeners.WaterSettingUnitHelper;

public final class ClickDispatcher
        implements View.OnClickListener {
    // selects which click action onClick() performs
    public final int kind;
    /**
     * Host whose type depends on kind; it is cast again on every click.
     */
    public final Object target;

    public ClickDispatcher(Object host, int index) {
        this.kind = index; this.target = host;
    }

    @Override
    public final void onClick(View view) {
        Object host = this.target;
        switch (this.kind) {
            case 0: {
                ProcessingFragment4 holder = (ProcessingFragment4) host;
                FragmentActivity activity2 = holder.getActivity();
                // getActivity() is null once the fragment is detached, and then the click does
                // nothing.
                if (activity2 != null) {
                    int flag = 0;
                    FastingStatusActivity.Companion.start(activity2, false);
                    break;
                }
                break;
            }
            case 1: {
                WaterCard.Listener actionListener = ((WaterCard) host).listener;
                // The card's listener may be unset; in that case the click is ignored.
                if (actionListener != null) {
                    actionListener.onAction();
                    break;
                }
                break;
            }
            case 2: {
                int flag =
                        0;
                // immersive sticky, fullscreen and hidden navigation flags
                SystemUiHelper.setSystemUiFlags(4102, (DebugLanguageActivity) host);
                break;
            }
            case 3: {
                ((MedalDialogFragment) host).dismiss();
                break;
            }
            case 4: {
                WeightUnit unit = WeightUnit.PRIMARY;
                SecondaryRadioChoiceDialog dialog = (SecondaryRadioChoiceDialog) host;
                // The dialog's own selection is updated and redrawn before the listener is told,
                // so both hold the same unit when the dialog closes.
                dialog.selection = unit;
                dialog.updateSelection();
                WaterSettingUnitHelper listener = dialog.listener;
                // The listener is optional; the dialog still updates and dismisses without one.
                if (listener != null) {
                    listener.applyUserUnit(unit);
                }
                dialog.dismiss();
                break;
            }
            default: {
                CameraScanFoodActivity3 activity = (CameraScanFoodActivity3) host;
                // Clicks are ignored while the activity is processing, so the mode cannot change
                // in the middle of a run.
                if (!activity.isProcessing) {
                    activity.selectMode(2);
                    if (view != null) {
                        view.setSelected(true);
                    }
                    // Only a ShapeTextView gets its text recoloured; -1 is the ARGB int for opaque
                    // white.
                    ShapeTextView textView = view instanceof ShapeTextView ? (ShapeTextView) view : null;
                    if (textView != null) {
                        textView.setTextColor(-1);
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }
}
