/*
 * Draws a horizontal BMI scale made of six coloured rounded bars, with threshold labels under them
 * and an indicator bitmap above the bar at the position of the current value. onMeasure computes
 * the segment x-bounds, creates the paints and derives the height and top offset. onDraw reuses
 * those fields, so a measure pass must run before drawing. setBMIValue rounds the value, picks the
 * band index, state text, colour and indicator bitmap, then requests a redraw. Most size and
 * colour getters fill in density-scaled defaults lazily when the field is zero or blank.
 */
package priritix.zero.fastingtracker.weightloss.views.bmi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import bitmap.BitmapUtils;

import priritix.zero.fastingtracker.weightloss.R;

import a3.MathUtils;
import common.ThemePreferences;

import app.util2.FontManager;

import java.math.BigDecimal;

import app.model.ThemeType;

import utils.AppUtils;

public class BMIView extends View {

    public int viewWidth;

    public float viewHeight;

    public float density;

    public float rulerWidth;

    public float rulerOffsetHeight;

    public float unitTextSize;

    public String unitTextColor = "";

    public float xCoordinateSize;

    public String xCoordinateColor = "";

    public String rulerColor = "";

    public float rulerValueTextSize;

    public float stateTextSize;

    /**
     * Running vertical cursor. onMeasure leaves the extra top space in it, and onDraw moves it
     * down from topOffset through each row.
     */
    public float currentY = 0;

    /**
     * Y of the top of the colour bar, the reference the indicator bitmap is lifted from.
     */
    public float indicatorBaseY = 0;

    /**
     * Band 0–5 chosen by setBMIValue. It indexes segmentColors and stateLabels, and onDraw
     * interpolates between bmiThresholds[segmentIndex] and [segmentIndex + 1].
     */
    public int segmentIndex = 0;

    /**
     * Fraction of the width used as the gap after each segment. The segment fractions are scaled
     * by (1 − 5 × this), so the six segments plus five gaps fill the width exactly. For example,
     * 1000 px at 0.009 gives 955 px of segments and five gaps of 9 px.
     */
    public float blankPercent = 0.009f;

    public Paint labelPaint;

    public Paint unitPaint;

    public Paint statePaint;

    public Paint rulerValuePaint;

    /**
     * BMI rounded to two decimals as plain text, set by setBMIValue.
     */
    public String valueText = AppUtils.decodeString("","");

    public float bmiValue = 3F;

    public String stateText = "";

    public String veryUnderweightLabel = AppUtils.decodeString("","");
    public final String[] stateLabels = new String[] {
            AppUtils.decodeString("","")
            , AppUtils.decodeString("","")
            , AppUtils.decodeString("","")
            , AppUtils.decodeString("","")
            , AppUtils.decodeString("","")
            , AppUtils.decodeString("","")
    };
    public String veryObeseLabel = AppUtils.decodeString("","");
    /**
     * Band edges. setBMIValue compares against entries 1–5, and onDraw pins the indicator to the
     * ends outside entries 0 and 6.
     */
    public final float[] bmiThresholds = new float[] {
            15.0f, 16.0f, 18.5f, 25.0f, 30.0f, 35.0f, 40.0f
    };
    /**
     * Seven labels: one per segment start and one at the right end of the last segment.
     */
    public final String[] scaleLabels = new String[] {
            AppUtils.decodeString("","")
            , AppUtils.decodeString("","")
            , AppUtils.decodeString("","")
            , AppUtils.decodeString("", "")
            , AppUtils.decodeString("", "")
            , AppUtils.decodeString("", "")
            , AppUtils.decodeString("", "")
    };
    /**
     * Left/right x pairs for the six segments ([2i] left, [2i+1] right), filled in onMeasure.
     */
    public final float[] segmentBounds = new float[12];
    /**
     * One colour per segment; its length drives both draw loops.
     */
    public int[] segmentColors;
    /**
     * Set by setBMIValue from the band, or overridden for values below 15 or above 40.
     */
    public int indicatorColor = Color.rgb(12, 70, 255);

    /**
     * Stays null until setBMIValue runs with a context; onDraw skips the indicator while it is
     * null.
     */
    public Bitmap indicatorBitmap;

    /**
     * Pixel gap between segments, width × blankPercent.
     */
    public float segmentGap;

    /**
     * Bar thickness in whole pixels (12dp rounded); half of it is the corner radius.
     */
    public float gap;

    /**
     * Extra top space from onMeasure where onDraw starts its cursor.
     */
    public float topOffset;

    public float getBMIValue() {
        return bmiValue;
    }

    public float getBlankPercent() {
        return blankPercent;
    }

    public String getRulerColor() {
        if (rulerColor == null || rulerColor.equals("")) {
            rulerColor = (AppUtils.decodeString("","").toString());
        }
        return rulerColor;
    }

    /**
     * Zero counts as unset, so the 2dp default is filled in on first read; setting 0 brings the
     * default back.
     */
    public float getRulerOffsetHeight() {
        if (rulerOffsetHeight == 0) {
            rulerOffsetHeight = 2 * density;
        }
        return rulerOffsetHeight;
    }

    public float getRulerValueTextSize() {
        if (rulerValueTextSize == 0) rulerValueTextSize = 16 * density;

        return rulerValueTextSize;
    }

    public float getRulerWidth() {
        if (rulerWidth == 0) {
            rulerWidth = 4 * density;
        }
        return rulerWidth;
    }

    public float getStateTextSize() {
        if (stateTextSize == 0) stateTextSize = 14 * density;
        return stateTextSize;
    }

    public String getUnitTextColor() {
        if (unitTextColor == null || unitTextColor.equals("")) {
            unitTextColor = (AppUtils.decodeString("","").toString());
        }
        return unitTextColor;
    }

    public float getUnitTextSize() {
        if (unitTextSize == 0) {
            unitTextSize = 16 * density;
        }
        return unitTextSize;
    }

    /**
     * Recomputed from the current theme on every call, replacing any value given to
     * setxCoordinateColor.
     */
    public String getxCoordinateColor() {
        String first;
        String second;
        if (ThemePreferences.Companion.getInstance(getContext()).getThemeType() == ThemeType.LIGHT) {
            first = "";
            second = "";
        } else {
            first = "";
            second = "";
        }
        xCoordinateColor = AppUtils.decodeString(first, second);

        return xCoordinateColor;
    }

    public float getxCoordinateSize() {
        if (xCoordinateSize == 0) {
            xCoordinateSize = 9 * density;
        }
        return xCoordinateSize;
    }

    /**
     * Loads the localised band names and the six band colours; density is cached for the dp-based
     * defaults.
     */
    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.decodeString("","");
        density = context.getResources().getDisplayMetrics().density;


        veryUnderweightLabel = context.getString(R.string.bmi_very_severely_underweight);
        stateLabels[0] = context.getString(R.string.bmi_severely_underweight);
        stateLabels[1] = context.getString(R.string.bmi_underweight);
        stateLabels[2] = context.getString(R.string.bmi_healthy_weight);
        stateLabels[3] = context.getString(R.string.bmi_overweight);
        stateLabels[4] = context.getString(R.string.bmi_moderately_obese);
        stateLabels[5] = context.getString(R.string.bmi_severely_obese);
        veryObeseLabel = context.getString(R.string.bmi_very_severely_obese);
        segmentColors = new int[] {
              Color.rgb(12, 110, 255)
            , Color.rgb(56, 174, 255)
            , Color.rgb(39, 215, 161)
            , Color.rgb(255, 215, 23)
            , Color.rgb(255, 167, 58)
            , Color.rgb(255, 89, 89)
        };
    }

    /**
     * Keeps the measured width, falling back to getWidth when it is 0, and replaces the height
     * with the height of its own content.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        if (viewWidth == 0) viewWidth = getWidth();

        float selectedBlankPercent = getBlankPercent();
        // The six fractions sum to one before scaling by (1 − 5 × blankPercent).
        float[] segmentPercents = new float[] {
              0.074074075f * (1.0f - getBlankPercent() * 5.0f)
            , 0.11111111f * (1.0f - getBlankPercent() * 5.0f)
            , 0.25925925f * (1.0f - getBlankPercent() * 5.0f)
            , 0.18518518f * (1.0f - getBlankPercent() * 5.0f)
            , 0.18518518f * (1.0f - getBlankPercent() * 5.0f)
            , 0.18518518f * (1.0f - getBlankPercent() * 5.0f)
                };
        float[] segmentWidths = new float[segmentPercents.length];
        for (int i = 0; i < segmentPercents.length; i++) {
            segmentWidths[i] = viewWidth * segmentPercents[i];
        }
        gap = (int) (12 * getContext().getResources().getDisplayMetrics().density + 0.5);
        segmentGap = viewWidth * selectedBlankPercent;
        float currentX = 0f;
        // Each segment starts one segmentGap after the previous one ends; the gap after the last
        // segment is never used.
        for (int i = 0; i < segmentPercents.length; i++) {
            segmentBounds[i * 2] = currentX;
            segmentBounds[i * 2 + 1] = currentX + segmentWidths[i];
            currentX += segmentWidths[i] + segmentGap;
        }

        currentY = 0;

        unitPaint = new Paint();
        unitPaint.setAntiAlias(true);
        unitPaint.setColor(Color.parseColor(getUnitTextColor()));
        unitPaint.setTextSize(getUnitTextSize());

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.parseColor(getxCoordinateColor()));
        labelPaint.setTypeface(FontManager.getInstance().getTypeface());
        labelPaint.setTextSize(getResources().getDimension(R.dimen.sp_12));

        statePaint = new Paint();
        statePaint.setAntiAlias(true);
        statePaint.setTextSize(getStateTextSize());

        rulerValuePaint = new Paint();
        rulerValuePaint.setAntiAlias(true);
        rulerValuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        rulerValuePaint.setColor(Color.parseColor(getRulerColor()));
        rulerValuePaint.setTextSize(getRulerValueTextSize());

        viewHeight = 0f;
        // The height stacks the unit text line, the bar (gap), the label line and the state text
        // line.
        viewHeight += unitPaint.getFontSpacing() - unitPaint.descent();

        // Bottom of the unit text area, which the ruler value block is compared against.
        float slidingRulerTop = viewHeight + unitPaint.descent();

        viewHeight += unitPaint.descent();
        viewHeight += gap;
        viewHeight += labelPaint.getFontSpacing();
        viewHeight += labelPaint.descent();

        viewHeight += statePaint.getFontSpacing();
        viewHeight += statePaint.descent();

        // calculate the height offset
        float offsetHeight = getRulerOffsetHeight() + rulerValuePaint.descent();
        // calculate the slidingRulerBottom
        float slidingRulerBottom = offsetHeight + rulerValuePaint.getFontSpacing() - rulerValuePaint.descent();
        // extra top space when the ruler value text is taller than the unit text
        if (slidingRulerBottom > slidingRulerTop) {
            viewHeight += (slidingRulerBottom - slidingRulerTop);
            currentY = (slidingRulerBottom - slidingRulerTop);
        }
        topOffset = currentY;

        // Adds 1 to make up for truncating the float height.
        setMeasuredDimension(viewWidth, (int) viewHeight + 1);
    }

    public void setBlankPercent(float selectedBlankPercent) {
        blankPercent = selectedBlankPercent;
    }

    public void setBMIValue(double selectedBmi) {
        // Rounds half-up to two places from the exact binary value of the double, and both the
        // float and the text come from the rounded number.
        BigDecimal bigDecimal = new BigDecimal(selectedBmi);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        bmiValue = bigDecimal.floatValue();
        valueText = bigDecimal.toPlainString();
        // Bands use the unrounded input. For example, 27 is at least 25 and below 30, so it gives
        // index 3.
        if (selectedBmi < bmiThresholds[1]) segmentIndex = 0;
        else if (selectedBmi < bmiThresholds[2]) segmentIndex = 1;
        else if (selectedBmi < bmiThresholds[3]) segmentIndex = 2;
        else if (selectedBmi < bmiThresholds[4]) segmentIndex = 3;
        else if (selectedBmi < bmiThresholds[5]) segmentIndex = 4;
        else segmentIndex = 5;

        indicatorColor = segmentColors[segmentIndex];
        stateText = stateLabels[segmentIndex];

        // Values below 15 or above 40 keep index 0 or 5 but get their own colour and label.
        if (selectedBmi < 15.0) {
            indicatorColor = Color.rgb(12, 70, 255);
            stateText = veryUnderweightLabel;
        } else if (selectedBmi > 40) {
            indicatorColor = Color.rgb(255, 40, 40);
            stateText = veryObeseLabel;
        }
        if (getContext() != null) {
            indicatorBitmap = BitmapUtils.getBitmap(getContext(),
                    (ThemePreferences.Companion.getInstance(getContext()).getThemeType() == ThemeType.LIGHT)
                            ? R.drawable.vector_ic_bmi_slice
                            : R.drawable.vector_ic_bmi_slice_dark);
        }
        // postInvalidate allows this to be called off the UI thread.
        postInvalidate();
    }

    public void setRulerColor(String selectedColor) {
        rulerColor = selectedColor;
    }

    public void setRulerOffsetHeight(float selectedOffsetHeight) {
        rulerOffsetHeight = selectedOffsetHeight;
    }

    public void setRulerValueTextSize(float selectedSize) {
        rulerValueTextSize = selectedSize;
    }

    public void setRulerWidth(float width) {
        rulerWidth = width;
    }

    public void setUnitTextSize(float selectedSize) {
        unitTextSize = selectedSize;
    }

    public void setxCoordinateColor(String selectedColor) {
        xCoordinateColor = selectedColor;
    }

    public void setxCoordinateSize(float selectedSize) {
        xCoordinateSize = selectedSize;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Start below the unit text line
        currentY = topOffset;
        // Moves past the unit text line, matching the stack in onMeasure.
        currentY += unitPaint.getFontSpacing() - unitPaint.descent();
        currentY += unitPaint.descent();
        indicatorBaseY = currentY;

        // Draw segmented BMI chart
        for (int i = 0; i < segmentColors.length; i++) {
            Paint segmentPaint = new Paint();
            segmentPaint.setAntiAlias(true);
            segmentPaint.setColor(segmentColors[i]);
            // Rect height equals gap and the radius is gap / 2, so each bar has fully round ends.
            RectF segmentRect = new RectF(segmentBounds[i * 2], currentY, segmentBounds[i * 2 + 1], currentY + gap);
            canvas.drawRoundRect(segmentRect, gap / 2f, gap / 2f, segmentPaint);
        }
        currentY += gap;

        currentY += labelPaint.getFontSpacing();
        currentY += getResources().getDimension(R.dimen.dp_6);

        // The first label is left-aligned at the bar start; each other label is centred in the gap
        // before segment i.
        for (int i = 0; i < segmentColors.length; i++) {
            if (i == 0) {
                labelPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(scaleLabels[i], segmentBounds[i * 2], currentY, labelPaint);
            } else {
                labelPaint.setTextAlign(Paint.Align.CENTER);
                float textX = segmentBounds[i * 2] - (segmentGap / 2f);
                canvas.drawText(scaleLabels[i], textX, currentY, labelPaint);
            }
        }

        // The last threshold label is right-aligned at the right edge of the last segment.
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(scaleLabels[scaleLabels.length - 1], segmentBounds[segmentBounds.length - 1], currentY, labelPaint);
        currentY += labelPaint.descent();
        // Draw the indicator
        float indicatorX;
        // Below 15 the indicator sits at x 0 and above 40 at the full width. Otherwise it goes
        // through MathUtils.interpolate with the band's fraction, so BMI 27 gives (27 − 25) / (30
        // − 25) = 0.4 with segment 3's bounds.
        if (bmiValue < bmiThresholds[0]) {
            indicatorX = 0f;
        } else if (bmiValue > bmiThresholds[bmiThresholds.length - 1]) {
            indicatorX = viewWidth;
        } else {
            float min = bmiThresholds[segmentIndex];
            float max = bmiThresholds[segmentIndex + 1];
            float fraction = (bmiValue - min) / (max - min);
            indicatorX = MathUtils.interpolate(segmentBounds[segmentIndex * 2 + 1], segmentBounds[segmentIndex * 2], fraction, segmentBounds[segmentIndex * 2]);
        }

        // Alignment is chosen from where valueText centred on indicatorX would overflow: LEFT near
        // the left edge, RIGHT past the right edge, otherwise CENTER.
        float textWidth = rulerValuePaint.measureText(valueText);
        if (indicatorX - textWidth / 2 < 0) {
            rulerValuePaint.setTextAlign(Paint.Align.LEFT);
        } else {
            if (indicatorX + textWidth / 2 - viewWidth > 0) {
                rulerValuePaint.setTextAlign(Paint.Align.RIGHT);
            } else {
                rulerValuePaint.setTextAlign(Paint.Align.CENTER);
            }
        }
        if (indicatorBitmap != null) {
            // The bitmap's left edge is at indicatorX. Its top is raised above the bar by the
            // ruler offset, the ruler text descent and a further 6dp.
            float indicatorDrawY = indicatorBaseY - getRulerOffsetHeight() - rulerValuePaint.descent();
            Context context = getContext();
            int dpMargin = 6;
            int dp2px = (int) (dpMargin * context.getResources().getDisplayMetrics().density + 0.5);
            indicatorDrawY -= dp2px;
            canvas.drawBitmap(indicatorBitmap, indicatorX, indicatorDrawY, rulerValuePaint);
        }
    }
}
