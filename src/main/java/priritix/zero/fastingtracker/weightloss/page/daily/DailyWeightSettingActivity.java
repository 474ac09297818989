/*
 * Settings screen that shows the stored height and current weight in the chosen unit system and
 * switches between metric and imperial. Values come from the AppSettings and WeightDataManager
 * singletons. initView wires the close, unit and row click listeners. onStart refreshes the unit
 * toggle and both texts, and onEventMessage refreshes only what a SettingsChangedEvent marks. All
 * view access goes through findCachedView, which memoizes findViewById by id.
 */
package priritix.zero.fastingtracker.weightloss.page.daily;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;

import common.CloseClickListener;
import common.HeightClickListener;
import common.ImperialUnitClickListener;
import common.MetricUnitClickListener;
import common.WeightClickListener;

import data.AppSettings;
import data.WeightDataManager;

import java.util.LinkedHashMap;

import app.model.WeightUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shared.SettingsChangedEvent;

import ob.LayoutDirectionHelper;

import util.ViewClickHelper;

public final class DailyWeightSettingActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Maps an Integer view id to its View; only non-null lookups are stored, so an id missing from
     * the layout is searched again on every call.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Leaves tv_weight untouched when no weight is stored. Unit ordinal 0 shows the value as
     * stored, ordinal 1 converts it, and any other ordinal returns without writing. Example: a
     * stored 70 becomes 70 × 2.2046 = 154.322 before formatNumber formats it into x_lbs.
     */
    public final void updateWeightText() {
        Number number = WeightDataManager.Companion.getInstance(this).getCurrentWeight();
        if (number != null) {
            float floatValue = number.floatValue();
            int ordinal = AppSettings.Companion.getInstance(this).getUnit(this).ordinal();
            TextView view;
            String string;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    return;
                }
                view = (AppCompatTextView) findCachedView(R.id.tv_weight);
                // kilograms to pounds
                string = getString(R.string.x_lbs, ViewClickHelper.formatNumber(floatValue * 2.2046F));
            } else {
                view = (AppCompatTextView) findCachedView(R.id.tv_weight);
                string = getString(R.string.x_kg, ViewClickHelper.formatNumber(floatValue));
            }
            view.setText(string);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_daily_weight_setting;
    }

    /**
     * ThreadMode.MAIN makes the bus deliver this on the main thread, so it may touch views. A full
     * change refreshes the toggle and both texts. Otherwise only the flagged texts change: flags
     * 10 (2 | 8) updates height and weight but not the toggle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(SettingsChangedEvent event) {
        if (event.isAllChanged()) {
            updateUnitToggle();
        }
        int flags = event.flags;
        // bit 2: height changed, bit 8: weight changed
        if ((flags & 2) != 0 || event.isAllChanged()) {
            updateHeightText();
        }
        if ((flags & 8) != 0 || event.isAllChanged()) {
            updateWeightText();
        }
    }

    /**
     * Refreshes everything each time the screen becomes visible, so it shows the current settings
     * even if events were missed while it was stopped.
     */
    @Override
    public final void onStart() {
        super.onStart();
        updateUnitToggle();
        updateHeightText();
        updateWeightText();
    }

    @Override
    public final void initData() {}

    /**
     * setToolbar runs before the listeners are attached. Every view here is cast and dereferenced
     * without a null check, so each id must exist in activity_daily_weight_setting.
     */
    @Override
    public final void initView() {
        setToolbar(R.id.ll_toolbar);
        ((AppCompatImageView) findCachedView(R.id.iv_close)).setOnClickListener(new CloseClickListener(this, 25));
        ((AppCompatTextView) findCachedView(R.id.tv_unit_metric)).setOnClickListener(new MetricUnitClickListener(this, 27));
        ((AppCompatTextView) findCachedView(R.id.tv_unit_imperial)).setOnClickListener(new ImperialUnitClickListener(this, 25));
        ((LinearLayout) findCachedView(R.id.ll_height)).setOnClickListener(new HeightClickListener(this, 21));
        ((LinearLayout) findCachedView(R.id.ll_weight)).setOnClickListener(new WeightClickListener(this, 22));
    }

    /**
     * Returns the cached view for the id, or looks it up and caches it. It returns null when the
     * id is not in the layout, and callers then fail when they dereference it.
     */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(i), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * When metric is selected, the metric segment gets the left selected background and selected
     * text color and the imperial segment gets the right unselected ones; otherwise the roles
     * swap. Drawables and colors depend on themeType. The imperial text color is chosen in the
     * branch but applied once after it.
     */
    public final void updateUnitToggle() {
        TextView view;
        Resources resources;
        int colorRes;
        boolean isMetric = AppSettings.Companion.getInstance(this).getUnit(this) == WeightUnit.METRIC;

        if (isMetric) {
            ((AppCompatTextView) findCachedView(R.id.tv_unit_metric)).setBackgroundResource(LayoutDirectionHelper.leftSelectedBackground(themeType));
            ((AppCompatTextView) findCachedView(R.id.tv_unit_metric)).setTextColor(getResources().getColor(LayoutDirectionHelper.selectedTextColor(themeType)));
            ((AppCompatTextView) findCachedView(R.id.tv_unit_imperial)).setBackgroundResource(LayoutDirectionHelper.rightUnselectedBackground(themeType));
            view = (AppCompatTextView) findCachedView(R.id.tv_unit_imperial);
            resources = getResources();
            colorRes = LayoutDirectionHelper.unselectedTextColor(themeType);
        } else {
            ((AppCompatTextView) findCachedView(R.id.tv_unit_metric)).setBackgroundResource(LayoutDirectionHelper.leftUnselectedBackground(themeType));
            ((AppCompatTextView) findCachedView(R.id.tv_unit_metric)).setTextColor(getResources().getColor(LayoutDirectionHelper.unselectedTextColor(themeType)));
            ((AppCompatTextView) findCachedView(R.id.tv_unit_imperial)).setBackgroundResource(LayoutDirectionHelper.rightSelectedBackground(themeType));
            view = (AppCompatTextView) findCachedView(R.id.tv_unit_imperial);
            resources = getResources();
            colorRes = LayoutDirectionHelper.selectedTextColor(themeType);
        }
        view.setTextColor(resources.getColor(colorRes));
    }

    /**
     * Mirrors updateWeightText using the height from AppSettings: a null height leaves tv_height
     * as is, ordinal 0 shows the value with one decimal, and ordinal 1 converts it. Example: 170 ×
     * 0.3937 = 66.929, which formatDecimal shows to one decimal in x_in. Other ordinals return
     * early.
     */
    public final void updateHeightText() {
        AppSettings.Companion companion = AppSettings.Companion;
        Number number = companion.getInstance(this).height;
        if (number != null) {
            float floatValue = number.floatValue();
            int ordinal = companion.getInstance(this).getUnit(this).ordinal();
            TextView view;
            String string;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    return;
                }
                view = (AppCompatTextView) findCachedView(R.id.tv_height);
                // centimeters to inches
                string = getString(R.string.x_in, ViewClickHelper.formatDecimal(floatValue * 0.3937F, 1));
            } else {
                view = (AppCompatTextView) findCachedView(R.id.tv_height);
                string = getString(R.string.x_cm, ViewClickHelper.formatDecimal(floatValue, 1));
            }
            view.setText(string);
        }
    }
}
