/*
 * Runs the height editor of the personal data page when kind is 9; every other kind does nothing.
 * The height is always stored in centimetres, shown and entered in inches when the unit is not KG,
 * and a HEIGHT settings event follows each save. askNumber is the shared number dialog, also used
 * by the weight editor.
 */
package profile;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.function.Consumer;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.model.WeightUnit;
import data.AppSettings;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity;
import shared.SettingsChangedEvent;
import util.ViewClickHelper;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class HeightClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public HeightClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 9: {
                // Ask for the height in the user's unit and keep it in centimetres
                PersonalDataActivity activity = (PersonalDataActivity) this.target;
                AppSettings settings = AppSettings.Companion.getInstance(activity);
                // Metric users enter centimetres; all others enter inches.
                boolean metric = settings.getUnit(activity) == WeightUnit.KG;
                // 0.3937 is inches per centimetre: a stored 170 cm appears as about 66.9 in. With
                // no saved height the field starts empty.
                String current = settings.height == null ? null
                        : ViewClickHelper.formatDecimal(metric ? settings.height : settings.height * 0.3937F, 1);
                askNumber(activity, metric ? R.string.height_cm : R.string.height_in, current, value -> {
                    // The inverse step: 67 entered in inches becomes 67 / 0.3937, about 170.2 cm,
                    // before it is saved.
                    settings.setHeight(activity, metric ? value : value / 0.3937F);
                    EventBus.getDefault().post(new SettingsChangedEvent(SettingsChangedEvent.HEIGHT));
                });
                return;
            }
            default:
        }
    }

    /** Asks for a positive number in a dialog titled {@code titleRes}; hands it on when given. */
    public static void askNumber(Activity activity, int titleRes, String current, Consumer<Float> onValue) {
        EditText input = new EditText(activity);
        // The decimal flag lets a value such as 66.9 be typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (current != null) {
            input.setText(current);
        }
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Text that does not parse gives null. Null, zero and negative values are
                    // dropped without a message, and the dialog still closes, so onValue only ever
                    // sees a positive number.
                    Float value = kotlin.text.StringsKt.toFloatOrNull(input.getText().toString());
                    if (value != null && value > 0) {
                        onValue.accept(value);
                    }
                })
                .show();
    }
}
