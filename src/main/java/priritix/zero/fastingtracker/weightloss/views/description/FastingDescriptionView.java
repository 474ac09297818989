/*
 * Renders an info card for one of three fasting phases. The constructor inflates the card's layout
 * into this view, looks up the title and four hint rows, and renders the PREPARE phase at once.
 * updateContent reads the current theme from AppSettings on every call. For that theme and phase
 * it picks a background drawable, a primary color and a secondary color, then sets the icon, texts
 * and dots. setFastingType stores a new phase and re-renders only when the phase differs. Because
 * the theme is read only inside updateContent, a theme change shows up only after updateContent is
 * called again.
 */
package priritix.zero.fastingtracker.weightloss.views.description;

import a0.ThemeResolver;

import a3.AppSettings;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.NoWhenBranchMatchedException;

import k4.FastingDescriptionStyle;

import app.model.ThemeType;

public class FastingDescriptionView extends ConstraintLayout {

    /**
     * Kept so updateContent can resolve colors and read settings on every call, not just during
     * construction.
     */
    public final Context context;
    /**
     * The phase now shown, starting as PREPARE. Any other value than PREPARE or DURING, null
     * included, falls through to the after-fasting branch of updateContent, because the checks
     * compare references.
     */
    public FastingDescriptionStyle fastingType = FastingDescriptionStyle.PREPARE;

    /**
     * The layout is inflated with this view as root and attached, so inflate returns this view
     * itself. The background set on rootView is therefore the card's own background.
     */
    public View rootView;
    public AppCompatImageView titleIcon;
    public AppCompatTextView titleText;
    /**
     * Four dot and text pairs; only PREPARE uses the fourth pair, and the other phases hide it.
     */
    public AppCompatImageView hintDot1;
    public AppCompatTextView hintText1;
    public AppCompatImageView hintDot2;
    public AppCompatTextView hintText2;
    public AppCompatImageView hintDot3;
    public AppCompatTextView hintText3;
    public AppCompatImageView hintDot4;
    public AppCompatTextView hintText4;

    public FastingDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.layout_view_fasting_description, this, true);

        titleIcon = rootView.findViewById(R.id.iv_title_icon);
        titleText = rootView.findViewById(R.id.tv_title);
        hintDot1 = rootView.findViewById(R.id.iv_hint_dot_1);
        hintDot2 = rootView.findViewById(R.id.iv_hint_dot_2);
        hintDot3 = rootView.findViewById(R.id.iv_hint_dot_3);
        hintDot4 = rootView.findViewById(R.id.iv_hint_dot_4);
        hintText1 = rootView.findViewById(R.id.tv_hint_1);
        hintText2 = rootView.findViewById(R.id.tv_hint_2);
        hintText3 = rootView.findViewById(R.id.tv_hint_3);
        hintText4 = rootView.findViewById(R.id.tv_hint_4);

        // Must run after every lookup above, since updateContent dereferences all of these views;
        // a new card first shows the PREPARE content.
        updateContent();
    }

    /**
     * Each call rebuilds the whole card from fastingType and the theme read now, so it is also the
     * way to apply a theme change. Every branch runs the same steps: pick the background by theme,
     * resolve the primary and secondary colors, then set the icon, the fourth row's visibility,
     * the dots and the texts.
     */
    public final void updateContent() {
        ThemeType themeType = AppSettings.Companion.getInstance(context).getThemeType();
        if (fastingType == FastingDescriptionStyle.PREPARE) {
            // The background is chosen from the value ThemeResolver.ordinalOf returns, while both
            // colors switch on themeType.ordinal() directly. Any value outside 0 and 1 throws
            // NoWhenBranchMatchedException, so adding a theme means adding a case to all nine
            // switches.
            int backgroundDrawableRes;
            // Index 0 is the light theme, 1 the dark theme
            switch (ThemeResolver.ordinalOf("", "", themeType)) {
                case 0:
                    backgroundDrawableRes = R.drawable.shape_round_rect_prepare_fasting_light;
                    break;
                case 1:
                    backgroundDrawableRes = R.drawable.shape_round_rect_prepare_fasting_dark;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int primaryColorRes;
            switch (themeType.ordinal()) {
                case 0:
                    primaryColorRes = R.color.light_theme_colorPrepareFastingPrimary;
                    break;
                case 1:
                    primaryColorRes = R.color.dark_theme_colorPrepareFastingPrimary;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The primary color tints the title icon, the title text and the hint dots.
            int color = context.getResources().getColor(primaryColorRes);
            int secondaryColorRes;
            switch (themeType.ordinal()) {
                case 0:
                    secondaryColorRes = R.color.light_theme_colorPrepareFastingSecondary;
                    break;
                case 1:
                    secondaryColorRes = R.color.dark_theme_colorPrepareFastingSecondary;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The secondary color is used only for the hint texts.
            int color2 = context.getResources().getColor(secondaryColorRes);
            rootView.setBackgroundResource(backgroundDrawableRes);
            titleIcon.setImageResource(R.drawable.vector_ic_light_bulb_1);
            // SRC_IN paints the color only where the drawable has pixels, so the icon keeps its
            // shape but takes the phase color.
            titleIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            titleText.setTextColor(color);

            // Needed because the other two branches set the fourth row to GONE; without this,
            // switching back to PREPARE would leave that row hidden.
            hintDot4.setVisibility(View.VISIBLE);
            hintText4.setVisibility(View.VISIBLE);

            // Each phase has its own dot drawable, which is then tinted with the same primary
            // color as the title.
            hintDot1.setImageResource(R.drawable.shape_dot_description_prepare);
            hintDot2.setImageResource(R.drawable.shape_dot_description_prepare);
            hintDot3.setImageResource(R.drawable.shape_dot_description_prepare);
            hintDot4.setImageResource(R.drawable.shape_dot_description_prepare);

            hintDot1.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            hintDot2.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            hintDot3.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            hintDot4.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            hintText1.setTextColor(color2);
            hintText2.setTextColor(color2);
            hintText3.setTextColor(color2);
            hintText4.setTextColor(color2);

            // Title and hint strings are fixed per phase; only this phase fills all four rows.
            titleText.setText(R.string.prepare_for_fasting);
            hintText1.setText(R.string.prepare_for_fasting_1);
            hintText2.setText(R.string.prepare_for_fasting_2);
            hintText3.setText(R.string.prepare_for_fasting_3);
            hintText4.setText(R.string.prepare_for_fasting_4);
        } else if (fastingType == FastingDescriptionStyle.DURING) {
            int backgroundDrawableRes;
            switch (ThemeResolver.ordinalOf("", "", themeType)) {
                case 0:
                    backgroundDrawableRes = R.drawable.shape_round_rect_during_fasting_light;
                    break;
                case 1:
                    backgroundDrawableRes = R.drawable.shape_round_rect_during_fasting_dark;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int primaryColorRes;
            switch (themeType.ordinal()) {
                case 0:
                    primaryColorRes = R.color.light_theme_colorDuringFastingPrimary;
                    break;
                case 1:
                    primaryColorRes = R.color.dark_theme_colorDuringFastingPrimary;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int color = context.getResources().getColor(primaryColorRes);
            int secondaryColorRes;
            switch (themeType.ordinal()) {
                case 0:
                    secondaryColorRes = R.color.light_theme_colorDuringFastingSecondary;
                    break;
                case 1:
                    secondaryColorRes = R.color.dark_theme_colorDuringFastingSecondary;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int color2 = context.getResources().getColor(secondaryColorRes);
            rootView.setBackgroundResource(backgroundDrawableRes);
            titleIcon.setImageResource(R.drawable.vector_ic_light_bulb_2);
            titleIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            titleText.setTextColor(color);

            // The hidden fourth dot and text keep PREPARE's image, tint and text, which are set
            // again whenever PREPARE is rendered.
            hintDot4.setVisibility(View.GONE);
            hintText4.setVisibility(View.GONE);

            hintDot1.setImageResource(R.drawable.shape_dot_description_fasting);
            hintDot2.setImageResource(R.drawable.shape_dot_description_fasting);
            hintDot3.setImageResource(R.drawable.shape_dot_description_fasting);

            hintDot1.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            hintDot2.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            hintDot3.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            hintText1.setTextColor(color2);
            hintText2.setTextColor(color2);
            hintText3.setTextColor(color2);


            titleText.setText(R.string.during_fasting);
            hintText1.setText(R.string.during_fasting_1);
            hintText2.setText(R.string.during_fasting_2);
            hintText3.setText(R.string.during_fasting_3);
        } else {
            int backgroundDrawableRes;
            switch (ThemeResolver.ordinalOf("", "", themeType)) {
                case 0:
                    backgroundDrawableRes = R.drawable.shape_round_rect_after_fasting_light;
                    break;
                case 1:
                    backgroundDrawableRes = R.drawable.shape_round_rect_after_fasting_dark;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int primaryColorRes;
            switch (themeType.ordinal()) {
                case 0:
                    primaryColorRes = R.color.light_theme_colorAfterFastingPrimary;
                    break;
                case 1:
                    primaryColorRes = R.color.dark_theme_colorAfterFastingPrimary;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int color = context.getResources().getColor(primaryColorRes);
            int secondaryColorRes;
            switch (themeType.ordinal()) {
                case 0:
                    secondaryColorRes = R.color.light_theme_colorAfterFastingSecondary;
                    break;
                case 1:
                    secondaryColorRes = R.color.dark_theme_colorAfterFastingSecondary;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int color2 = context.getResources().getColor(secondaryColorRes);
            rootView.setBackgroundResource(backgroundDrawableRes);
            titleIcon.setImageResource(R.drawable.vector_ic_light_bulb_3);
            titleIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            titleText.setTextColor(color);

            hintDot4.setVisibility(View.GONE);
            hintText4.setVisibility(View.GONE);

            hintDot1.setImageResource(R.drawable.shape_dot_description_after_fasting);
            hintDot2.setImageResource(R.drawable.shape_dot_description_after_fasting);
            hintDot3.setImageResource(R.drawable.shape_dot_description_after_fasting);

            hintDot1.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            hintDot2.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            hintDot3.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            hintText1.setTextColor(color2);
            hintText2.setTextColor(color2);
            hintText3.setTextColor(color2);


            titleText.setText(R.string.after_fasting);
            hintText1.setText(R.string.after_fasting_1);
            hintText2.setText(R.string.after_fasting_2);
            hintText3.setText(R.string.after_fasting_3);
        }
    }

    /**
     * Setting the same phase again does nothing. A different value is stored first and then
     * rendered, since updateContent reads the field rather than a parameter.
     */
    public void setFastingType(FastingDescriptionStyle fastingType) {
        if (this.fastingType == fastingType) {
            return;
        }
        this.fastingType = fastingType;
        updateContent();
    }
}
