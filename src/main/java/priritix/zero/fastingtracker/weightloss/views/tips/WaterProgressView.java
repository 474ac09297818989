/*
 * Shows today's water drinking as a ring and a count. The constructor reads a style attribute,
 * inflates the layout and themes the oval behind the ring. refreshCount asks DrinkRecordManager to
 * load records with a callback bound to this view, and showDrinks fills in the ring and the text.
 */
package priritix.zero.fastingtracker.weightloss.views.tips;

import a0.EnumHelper;

import a3.AppSettings;
import a3.DrinkRecordManager;

import a5.ViewAttrs;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;

import com.cytevex.widget.RoundProgressBar;

import app.model.ThemeType;

public class WaterProgressView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    public final Context context;
    public RoundProgressBar progressBar;
    public AppCompatImageView progressBg;
    public AppCompatImageView drinkIcon;
    public TextView countText;

    public WaterProgressView(Context _context, AttributeSet attributeSet) {
        super(_context, attributeSet, 0);
        TypedArray typedArray = _context.obtainStyledAttributes(attributeSet, ViewAttrs.WaterProgressView);
        // The style attribute at index 0 defaults to 0; only the value 2 changes behaviour below.
        int style = typedArray.getInteger(0, DEFAULT_VALUE);
        typedArray.recycle();
        this.context = _context;

        View view = LayoutInflater.from(_context).inflate(R.layout.water_progress_view, this, true);
        progressBar = view.findViewById(R.id.drink_progress_bar);
        progressBg = view.findViewById(R.id.drink_progress_bg);
        drinkIcon = view.findViewById(R.id.drink_icon_iv);
        countText = view.findViewById(R.id.drink_count_tv);

        ThemeType theme = AppSettings.Companion.getInstance(_context).getTheme();
        int themeIndex = EnumHelper.ordinalOf("", "", theme);
        progressBg.setBackgroundResource(themeIndex == 0 ? R.drawable.shape_bg_water_tips_oval_light_white : R.drawable.shape_bg_water_tips_oval_dark);
        if (style == 2) {
            Resources resources = _context.getResources();
            // Style 2 also paints the whole view with the theme background, choosing by
            // theme.ordinal() rather than by the EnumHelper index used for the oval.
            view.setBackgroundColor(resources.getColor(theme.ordinal() == 0 ? R.color.light_theme_colorBackground : R.color.dark_theme_colorBackground));
        }
        // The returned view is this one because attachToRoot is true, so any tap on the view
        // reaches the listener.
        view.setOnClickListener(new o3.OpenWaterPageClickListener(this, 25));
    }

    public final void refreshCount() {
        Context context = this.context;
        // context is final and comes from the constructor, so this returns early only when the
        // view was built with a null context.
        if (context == null) {
            return;
        }
        DrinkRecordManager.Companion.getInstance(context).load(context, false, new h4.TodayDrinksCallback(this, 1));
    }

    // The names the fasting pages call the refresh by.
    public final void refresh() {
        refreshCount();
    }

    public final void refreshProgress() {
        refreshCount();
    }

    public final void setDrinkProgressBgIvResource(int resId) {
        progressBg.setBackgroundResource(resId);
    }

    /** Shows today's drinking: the ring filled to [total] of [goal], and the total as text. */
    public final void showDrinks(int total, int goal) {
        // The maximum is set before the progress so the new total is measured against the new
        // goal; a total of 6 with a goal of 8 becomes progress 6 of maximum 8.
        progressBar.setMax(goal);
        progressBar.setProgress(total);
        countText.setText(String.valueOf(total));
    }
}
