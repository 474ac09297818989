/*
 * Settings screen with one switch for notification display and a close button. The switch starts
 * checked only when the stored notification-display preference is true and the widget display mode
 * equals 2. Later toggles are handled by a shared listener.
 */
package priritix.zero.fastingtracker.weightloss.page.mine.setting;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import priritix.zero.fastingtracker.weightloss.R;

import shared.module.drink.data.prefs.DrinkPreferences;
import shared.module.drink.data.prefs.WidgetSettings;

import java.util.LinkedHashMap;

import base.BaseActivity;
import tracker.fasting.app.core.page.setting.water.CloseClickListener;
import tracker.fasting.app.core.page.setting.water.WidgetDisplaySwitchListener;

import kotlin.jvm.internal.Intrinsics;

public final class DrinkingWidgetDisplayActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public SwitchCompat notificationSwitch;

    public DrinkingWidgetDisplayActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_water_widget_display;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupContent() {
        findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));
        View findViewById = findViewById(R.id.sc_notification_display);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.sc_notification_display)");
        SwitchCompat switchCompat = (SwitchCompat) findViewById;
        this.notificationSwitch = switchCompat;
        DrinkPreferences preferences = DrinkPreferences.INSTANCE;
        // The preference is read through its property delegate at index 5; both conditions must
        // hold for the switch to start checked.
        switchCompat.setChecked((Boolean) DrinkPreferences.notificationDisplay.getValue(preferences,
                DrinkPreferences.delegatedProperties[5]) && WidgetSettings.INSTANCE.getDisplayMode() == 2);
        SwitchCompat switchCompat2 = this.notificationSwitch;
        // The else branch throws with the property named notificationDisplaySC; the assignment
        // above sets the field before this check.
        if (switchCompat2 != null) {
            // The listener is attached after setChecked, so setting the initial state does not
            // trigger it.
            switchCompat2.setOnCheckedChangeListener(WidgetDisplaySwitchListener.INSTANCE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("notificationDisplaySC");
            throw null;
        }
    }
}
