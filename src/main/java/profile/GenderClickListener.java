package profile;

import androidx.appcompat.app.AlertDialog;

import model.GenderType;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.model.WeightUnit;
import data.AppSettings;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity;
import shared.SettingsChangedEvent;
import util.ViewClickHelper;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class GenderClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GenderClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 13: {
                // Pick the gender
                PersonalDataActivity activity = (PersonalDataActivity) this.target;
                AppSettings settings = AppSettings.companion.get(activity);
                GenderType[] types = GenderType.values();
                String[] names = new String[types.length];
                for (int i = 0; i < types.length; i++) {
                    names[i] = activity.getString(types[i].labelRes);
                }
                GenderType current = settings.getGender();
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.gender)
                        .setSingleChoiceItems(names, current == null ? -1 : current.ordinal(), (dialog, which) -> {
                            settings.setGender(types[which]);
                            EventBus.getDefault().post(new SettingsChangedEvent(SettingsChangedEvent.GENDER));
                            dialog.dismiss();
                        })
                        .show();
                return;
            }
            default:
        }
    }
}
