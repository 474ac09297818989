/*
 * Shows one water tip a day as a title, a detail line and an icon on a themed card. Nothing is
 * inflated until bind. bind advances the stored tip index through UserPrefs, logs the change with
 * Analytics, styles the card and splits the tip text from WaterTipTexts. It keeps the listener
 * passed in and sets a WaterTipClickListener on the card.
 */
package priritix.zero.fastingtracker.weightloss.views.tips;

import a3.AppSettings;
import a3.UserPrefs;

import util.ActivityHelper;
import util.PropertyUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import b3.WaterTipTexts;

import priritix.zero.fastingtracker.weightloss.R;

import c4.Analytics;

import e4.UnitSettings;

import java.util.Calendar;
import java.util.List;

import ob.LayoutDirectionHelper;

import u2.PlanConstants;

import app.model.ThemeType;

public class WaterTipsView extends ConstraintLayout {

    public interface OnTipSelectedListener {
        void onTipSelected(int tipType);
    }

    /** A page told of a tap on the tip, by the tip's value. */
    public interface WaterTipsListener extends OnTipSelectedListener {
        default void onWaterTipsClick(int value) {
        }

        /**
         * Forwards each selection to onWaterTipsClick, whose default is empty, so an implementer
         * overrides only that method.
         */
        @Override
        default void onTipSelected(int tipType) {
            onWaterTipsClick(tipType);
        }
    }

    public final Context context;
    /**
     * These view fields stay null until bind inflates the layout.
     */
    public View rootView;
    public AppCompatTextView titleText;
    public AppCompatTextView valueText;
    public AppCompatImageView iconView;
    /**
     * Starts at 1 and is replaced by the stored index in bind.
     */
    public int tipType;
    public OnTipSelectedListener listener;

    public WaterTipsView(Context _context, AttributeSet attributeSet) {
        super(_context, attributeSet, 0);
        this.tipType = 1;
        this.context = _context;
    }

    /**
     * Must run before the view fields are used; each call inflates the layout into this view again
     * and repeats the daily index check.
     */
    public final void bind(FragmentActivity owner, OnTipSelectedListener _listener) {
        this.listener = _listener;

        this.rootView = LayoutInflater.from(owner).inflate(R.layout.layout_view_water_tips, this, true);
        titleText = rootView.findViewById(R.id.tv_title);
        valueText = rootView.findViewById(R.id.tv_value);
        iconView = rootView.findViewById(R.id.iv_tips);

        UserPrefs prefs = UserPrefs.Companion.getInstance(context);
        boolean useFahrenheit = UnitSettings.Companion.getInstance(context).useFahrenheit;
        boolean sameDayValue = false;
        // When useFahrenheit is set, this check is skipped and sameDayValue stays false, so the
        // index advances on every bind.
        if (!useFahrenheit) {
            long lastTimestamp = ((Number) PropertyUtils.getValue(prefs.lastWaterTipTime, UserPrefs.$$delegatedProperties[16])).longValue();
            long currentTimestamp = System.currentTimeMillis();
            Calendar lastCal = Calendar.getInstance();
            lastCal.setTimeInMillis(lastTimestamp);
            Calendar currentCal = Calendar.getInstance();
            currentCal.setTimeInMillis(currentTimestamp);
            // The same day means an equal day of year, month and year in the default time zone.
            boolean sameDay = lastCal.get(Calendar.DAY_OF_YEAR) == currentCal.get(Calendar.DAY_OF_YEAR)
                    && lastCal.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH)
                    && lastCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR);
            sameDayValue = sameDay;
        }
        // Move on to the next tip at most once a day, wrapping back to the first after 11
        if (!sameDayValue) {
            int nextValue = prefs.getWaterTipIndex() + 1;
            PropertyUtils.setValue(prefs.waterTipIndex, UserPrefs.$$delegatedProperties[17], nextValue);
            // The stored value is read back before the check, so from 11 the write of 12 is at
            // once replaced by 1.
            if (prefs.getWaterTipIndex() > 11) {
                PropertyUtils.setValue(prefs.waterTipIndex, UserPrefs.$$delegatedProperties[17], 1);
            }
            Analytics.Companion companion = Analytics.Companion;
            Analytics analytics = companion.getInstance(context);
            List<String> keys = PlanConstants.KEYS;
            analytics.recordInt(prefs.getWaterTipIndex(), "");
            long timestamp = System.currentTimeMillis();
            // Storing the current time makes later binds on the same day keep this tip.
            PropertyUtils.setValue(prefs.lastWaterTipTime, UserPrefs.$$delegatedProperties[16], timestamp);
            companion.getInstance(context).recordLong("", ((Number) PropertyUtils.getValue(prefs.lastWaterTipTime, UserPrefs.$$delegatedProperties[16])).longValue());
        }
        tipType = prefs.getWaterTipIndex();

        rootView.setOnClickListener(new WaterTipClickListener(this));

        ThemeType theme = AppSettings.Companion.getInstance(context).getTheme();

        int textColor = context.getResources().getColor(LayoutDirectionHelper.getTextColorRes(theme));
        int hintColor = context.getResources().getColor(theme.ordinal() == 0
                ? R.color.light_theme_textColorHint
                : R.color.dark_theme_textColorHint);

        titleText.setTextColor(textColor);
        valueText.setTextColor(hintColor);

        View bgView = rootView;
        // Tips 3, 4, 7, 8 and 10 get the blue card and the rest the yellow one, each in a light or
        // dark form chosen by theme.ordinal().
        int highlight = (tipType == 3 || tipType == 4 || tipType == 7 || tipType == 8 || tipType == 10) ? 1 : 0;
        bgView.setBackgroundResource(theme.ordinal() == 0
                ? (highlight != 0 ? R.drawable.shape_round_rect_water_tips_blue_light : R.drawable.shape_round_rect_water_tips_yellow_light)
                : (highlight != 0 ? R.drawable.shape_round_rect_water_tips_blue_dark : R.drawable.shape_round_rect_water_tips_yellow_dark));

        AppCompatImageView imageView = iconView;
        boolean isLight = theme.ordinal() == 0;
        int iconRes = 0;

        switch (tipType) {
            case 2 -> iconRes = isLight ? R.drawable.vector_water_tips_ic_02_light : R.drawable.vector_water_tips_ic_02_dark;
            case 3 -> iconRes = isLight ? R.drawable.vector_water_tips_ic_03_light : R.drawable.vector_water_tips_ic_03_dark;
            case 4 -> iconRes = isLight ? R.drawable.vector_water_tips_ic_04_light : R.drawable.vector_water_tips_ic_04_dark;
            case 5 -> iconRes = isLight ? R.drawable.vector_water_tips_ic_05_light : R.drawable.vector_water_tips_ic_05_dark;
            case 6 -> iconRes = isLight ? R.drawable.vector_water_tips_ic_06_light : R.drawable.vector_water_tips_ic_06_dark;
            case 7 -> iconRes = isLight ? R.drawable.vector_water_tips_ic_07_light : R.drawable.vector_water_tips_ic_07_dark;
            case 8 -> iconRes = isLight ? R.drawable.vector_water_tips_ic_08_light : R.drawable.vector_water_tips_ic_08_dark;
            case 9 -> iconRes = isLight ? R.drawable.vector_water_tips_ic_09_light : R.drawable.vector_water_tips_ic_09_dark;
            case 10 -> iconRes = isLight ? R.drawable.vector_water_tips_ic_10_light : R.drawable.vector_water_tips_ic_10_dark;
            case 11 -> iconRes = isLight ? R.drawable.vector_water_tips_ic_11_light : R.drawable.vector_water_tips_ic_11_dark;
            // Index 1, and any value outside 2 to 11, falls back to the first icon.
            default -> iconRes = isLight ? R.drawable.vector_water_tips_ic_01_light : R.drawable.vector_water_tips_ic_01_dark;
        }
        imageView.setImageResource(iconRes);

        // Any exception while reading or splitting the tip is swallowed, leaving the texts as
        // inflated; the icon and colours are already set by then.
        try {
            // When matchesAny matches the context against the two decoded strings, each double
            // newline in the detail is removed outright instead of becoming a space.
            boolean isRtl = LayoutDirectionHelper.matchesAny(context, new String[]{ActivityHelper.decode("", ""), ActivityHelper.decode("", "")});
            String separator = isRtl ? "" : " ";
            String tipTitle = WaterTipTexts.getTip(context, tipType);
            String[] parts = tipTitle.split(ActivityHelper.decode("", ""));
            // A tip that splits into fewer than two parts leaves both texts unchanged, and parts
            // after the second are ignored.
            if (parts.length >= 2) {
                titleText.setText(parts[0].trim());
                String detail = parts[1].replaceAll("\n\n", separator);
                valueText.setText(detail.trim());
            }
        } catch (Exception ignored) {
        }
    }

}
