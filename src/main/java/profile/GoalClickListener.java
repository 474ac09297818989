/*
 * Runs the goal picker of the personal data page when kind is 14; every other kind does nothing.
 * It reads the saved tertiary goals, shows each TertiaryGoal as a checkbox with its current state,
 * and on OK writes back the ticked goals and posts a GOAL settings event so listeners can refresh.
 */
package profile;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import model.TertiaryGoal;
import util.PropertyReader;
import util.PropertyUtils;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.model.WeightUnit;
import data.AppSettings;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity;
import shared.SettingsChangedEvent;
import util.ViewClickHelper;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class GoalClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GoalClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Matched to TertiaryGoal.values() by index, so it must have at least as many entries as the
     * enum, in the same order; otherwise a goal gets another goal's label or the lookup runs past
     * the end.
     */
    private static final int[] LABELS = {R.string.lose_weight, R.string.get_fitter, R.string.more_energetic,
            R.string.improve_mental_clarity, R.string.rejuvenate_skin, R.string.extend_longevity, R.string.detox_and_cleanse};

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 14: {
                // Pick the goals (those of the guide)
                PersonalDataActivity activity = (PersonalDataActivity) this.target;
                AppSettings settings = AppSettings.companion.get(activity);
                TertiaryGoal[] goals = TertiaryGoal.values();
                // The saved goals, read through the ninth delegated settings property; only used
                // to tick the boxes that start checked.
                ArrayList<TertiaryGoal> chosen = PropertyReader.getValue(settings.tertiaryGoals, AppSettings.delegatedProperties[8]);
                String[] names = new String[goals.length];
                boolean[] checked = new boolean[goals.length];
                for (int i = 0; i < goals.length; i++) {
                    names[i] = activity.getString(LABELS[i]);
                    checked[i] = chosen.contains(goals[i]);
                }
                // Each tap updates checked in place, and only the OK handler reads it. Cancel or
                // dismissing the dialog leaves the stored goals as they were, even after boxes
                // were toggled.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.goal)
                        .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            // The new list follows enum order, not the order of taps; unticking
                            // every box stores an empty list.
                            ArrayList<TertiaryGoal> picked = new ArrayList<>();
                            for (int i = 0; i < goals.length; i++) {
                                if (checked[i]) {
                                    picked.add(goals[i]);
                                }
                            }
                            PropertyUtils.setValue(settings.tertiaryGoals, AppSettings.delegatedProperties[8], picked);
                            // Posted after the write so that receivers read the new goals.
                            EventBus.getDefault().post(new SettingsChangedEvent(SettingsChangedEvent.GOAL));
                        })
                        .show();
                return;
            }
            default:
        }
    }
}
