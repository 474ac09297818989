/*
 * Draws one vertical bar of a fasting record, scaled against 24 hours of view height. A rounded
 * outline reaches up to the larger of the progress and hours values. A top band above the hours
 * level is painted differently, and the hours label is drawn below that band. The setters only
 * store values. updateDrawing (or a size change) rebuilds the paths, text size and shaders, and
 * setStyleType sets the colours. onDraw then chooses a branch for an empty record, for hours of 36
 * or less, and for more than 36.
 */
package priritix.zero.fastingtracker.weightloss.views;

import kotlin.LazyKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import util.ActivityHelper;

import kotlin.Lazy;

import java.util.LinkedHashMap;

import support.FinishPaintInitializer;
import support.OutPaintFactory;
import support.ProgressPaintInitializer;
import support.ThemeTypeInitializer;
import support.ViewNumberInitializer;

import app.model.ThemeType;

import kotlin.jvm.internal.Intrinsics;

import widget.NullPaintFactory;
import widget.PaintInitializer;
import widget.RecordFastingStyle;
import widget.TextPaintInitializer;
import widget.ViewValueInitializer;

public final class RecordFastingBgView extends View {
    public float progressValue;
    /**
     * Set through setHours. At 36 or below the outline is a capsule; above 36 it has a flat top
     * filling the view.
     */
    public float maxValue;
    public RecordFastingStyle styleType = RecordFastingStyle.DEFAULT;
    public final Lazy themeTypeLazy = LazyKt.lazy(new ThemeTypeInitializer(this, 2));
    public final Lazy bgPaintLazy = LazyKt.lazy(new PaintInitializer(this, 0));
    public final Lazy whitePaintLazy = LazyKt.lazy(new PaintInitializer(this, 1));
    public final Lazy progressPaintLazy = LazyKt.lazy(new ProgressPaintInitializer(this, 4));
    public final Lazy finishPaintLazy = LazyKt.lazy(new FinishPaintInitializer(this, 2));
    public final Lazy nullPaintLazy = LazyKt.lazy(NullPaintFactory.INSTANCE);
    public final Lazy outPaintLazy = LazyKt.lazy(OutPaintFactory.INSTANCE);
    public final Lazy sp12Lazy = LazyKt.lazy(new ViewValueInitializer(this, 3));
    public final Lazy sp10Lazy = LazyKt.lazy(new ViewNumberInitializer(this, 5));
    public final Lazy textPaintLazy = LazyKt.lazy(new TextPaintInitializer(this, 2));
    /**
     * outerPath is the bar outline; progressPath is the rectangle from the top of the view down to
     * the hours level.
     */
    public final Path outerPath = new Path();
    public final Path progressPath = new Path();
    /**
     * Working copies rebuilt by updatePaths and then cut in place by Path.op in onDraw.
     */
    public final Path bgClipPath = new Path();
    public final Path remainderPath = new Path();
    /**
     * Label width measured in updatePaths at the chosen text size; onDraw uses it to centre the
     * label.
     */
    public float textWidth;
    public String label = "";

    public RecordFastingBgView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, ActivityHelper.decode("", ""));
        new LinkedHashMap();
    }

    private float getBgMarginTop() {
        float height;
        // The larger of the two values sets the outline height. For example, view height 240,
        // width 20, progress 6 and hours 12 give 120, so the top is at 120. Hours 1 with progress
        // 0 gives 10, which is below the width, so the height becomes 40 and the top is at 200.
        float ratio = this.progressValue / 24.0f;
        float maxRatio = this.maxValue / 24.0f;
        if (ratio < maxRatio) {
            ratio = maxRatio;
        }
        if (ratio > 1.0f) {
            height = (float) getHeight();
        } else {
            height = ratio * ((float) getHeight());
        }
        if (height < getWidth()) {
            height = (float) (getWidth() * 2);
        }
        return ((float) getHeight()) - height;
    }

    private Paint getBgPaint() {
        return (Paint) bgPaintLazy.getValue();
    }

    private Paint getFinishPaint() {
        return (Paint) finishPaintLazy.getValue();
    }

    private Paint getNullPaint() {
        return (Paint) nullPaintLazy.getValue();
    }

    private Paint getOutPaint() {
        return (Paint) outPaintLazy.getValue();
    }

    private  float getProgressMarginTop() {
        float ratio = this.maxValue / 24.0f;
        // For example, height 240 and hours 12 give a band bottom of 120. Hours 0.1 gives 1, which
        // is raised to the 4-pixel minimum, so the result is 236.
        float height = ratio > 1.0f ? ((float) getHeight()) : ratio * ((float) getHeight());
        if (height < 4.0f) {
            height = 4.0f;
        }
        return ((float) getHeight()) - height;
    }

    private Paint getProgressPaint() {
        return (Paint) progressPaintLazy.getValue();
    }

    private float getSp_10() {
        return ((Number) sp10Lazy.getValue()).floatValue();
    }

    private float getSp_12() {
        return ((Number) sp12Lazy.getValue()).floatValue();
    }

    private TextPaint getTextPaint() {
        return (TextPaint) textPaintLazy.getValue();
    }

    private ThemeType getThemeType() {
        return (ThemeType) themeTypeLazy.getValue();
    }

    private Paint getWhitePaint() {
        return (Paint) whitePaintLazy.getValue();
    }

    /** The bar's values as a record list sets them: fasted share, hours and the hours label. */
    public final void setProgress(float progress) {
        this.progressValue = progress;
    }

    public final float getProgress() {
        return this.progressValue;
    }

    public final void setHours(float hours) {
        this.maxValue = hours;
    }

    public final float getHours() {
        return this.maxValue;
    }

    public final void setHoursText(String text) {
        this.label = text;
    }

    public final String getHoursText() {
        return this.label;
    }

    /** Builds the bar's shapes and colours again from its values. */
    public final void updateDrawing() {
        // Paths before shaders; both read the current size and values.
        updatePaths();
        updateShaders();
    }

    public final void updatePaths() {
        if (maxValue <= 36.0f) {
            float bgMarginTop = getBgMarginTop();
            outerPath.reset();
            // Capsule: a top semicircle whose diameter is the view width, straight sides, and a
            // bottom semicircle ending at the view bottom.
            outerPath.moveTo(0.0f, (((float) getWidth()) / 2.0f) + bgMarginTop);
            outerPath.addArc(0.0f, bgMarginTop, (float) getWidth(), ((float) getWidth()) + bgMarginTop, -180.0f, 180.0f);
            outerPath.lineTo((float) getWidth(), ((float) getHeight()) - (((float) getWidth()) / 2.0f));
            outerPath.addArc(0.0f, ((float) getHeight()) - ((float) getWidth()), (float) getWidth(), (float) getHeight(), 0.0f, 180.0f);
            outerPath.lineTo(0.0f, (((float) getWidth()) / 2.0f) + bgMarginTop);
        } else {
            outerPath.reset();
            // Above 36 hours the outline starts at the very top with square corners and keeps only
            // the rounded bottom.
            outerPath.moveTo(0.0f, 0.0f);
            outerPath.lineTo((float) getWidth(), 0.0f);
            outerPath.lineTo((float) getWidth(), ((float) getHeight()) - (((float) getWidth()) / 2.0f));
            outerPath.addArc(0.0f, ((float) getHeight()) - ((float) getWidth()), (float) getWidth(), (float) getHeight(), 0.0f, 180.0f);
            outerPath.lineTo(0.0f, 0.0f);
        }
        outerPath.close();
        getTextPaint().setTextSize(getSp_12());
        float measureText = getTextPaint().measureText(label);
        textWidth = measureText;
        // Fall back to the smaller text size when the label does not fit
        if (measureText > ((float) getWidth())) {
            getTextPaint().setTextSize(getSp_10());
            textWidth = getTextPaint().measureText(label);
        }
        progressPath.reset();
        float progressMarginTop = getProgressMarginTop();
        progressPath.moveTo(0.0f, 0.0f);
        progressPath.lineTo((float) getWidth(), 0.0f);
        progressPath.lineTo((float) getWidth(), progressMarginTop);
        progressPath.lineTo(0.0f, progressMarginTop);
        progressPath.lineTo(0.0f, 0.0f);
        progressPath.close();
        bgClipPath.reset();
        bgClipPath.addPath(progressPath);
        remainderPath.reset();
        remainderPath.addPath(outerPath);
    }

    /**
     * Static accessors that let code outside the class read the private lazy values.
     */
    public static ThemeType readThemeType(RecordFastingBgView recordFastingBgView) {

        return recordFastingBgView.getThemeType();
    }

    public final void updateShaders() {
        Paint nullPaint = getNullPaint();
        float startX = ((float) getWidth()) / 2.0f;
        float endX = ((float) getWidth()) / 2.0f;
        float height = (float) getHeight();
        ThemeType themeType = getThemeType();
        ThemeType type = ThemeType.LIGHT;
        // A vertical gradient over the full height, from the theme's background colour to a fixed
        // end colour; onDraw uses it only for the empty-record shape.
        nullPaint.setShader(new LinearGradient(startX, 0.0f, endX, height, themeType == type ? styleType.bgLight : styleType.bgDark, 16777215, Shader.TileMode.CLAMP));
        // The colour reaches finishColor at half the height and stays flat below that.
        getOutPaint().setShader(new LinearGradient(((float) getWidth()) / 2.0f, 0.0f, ((float) getWidth()) / 2.0f, (float) getHeight(), new int[]{16777215, styleType.finishColor}, new float[]{0.0f, 0.5f}, Shader.TileMode.CLAMP));
    }

    public static float readSp12(RecordFastingBgView recordFastingBgView) {
        return recordFastingBgView.getSp_12();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty record draws only a full-size rounded rectangle in the gradient paint.
        if ((maxValue == 0.0f) && progressValue == 0.0f) {
            if (canvas != null) {
                canvas.drawRoundRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), ((float) getWidth()) / 2.0f, ((float) getWidth()) / 2.0f, getNullPaint());
                return;
            }
            return;
        }
        if (maxValue <= 36) {
            // When progress is over the hours value, the lower part uses the progress colour;
            // otherwise the whole bar uses the finish colour.
            Paint finishPaint = maxValue >= progressValue ? getFinishPaint() : getProgressPaint();
            if (maxValue < progressValue && progressValue > 0.0f) {
                // Intersect keeps the part of the outline above the hours level, and the
                // difference below keeps the rest. Repeating the same op on the result gives the
                // same shape, so redraws without updatePaths draw the same thing.
                bgClipPath.op(outerPath, Path.Op.INTERSECT);
                if (canvas != null) {
                    canvas.drawPath(bgClipPath, getBgPaint());
                }
                remainderPath.op(progressPath, Path.Op.DIFFERENCE);
                if (canvas != null) {
                    canvas.drawPath(remainderPath, finishPaint);
                }
            } else {
                if (canvas != null) {
                    canvas.drawPath(outerPath, finishPaint);
                }
                if (canvas != null) {
                    // The white rectangle covers the outline above the hours level.
                    canvas.drawPath(progressPath, getWhitePaint());
                }
            }
            float progressMarginTop = getProgressMarginTop();
            if (maxValue >= 1.0f) {
                Paint.FontMetrics fontMetrics = getTextPaint().getFontMetrics();
                // The label is drawn only when hours are at least 1 and the band below the hours
                // level is at least one text line high.
                if (getHeight() - progressMarginTop >= fontMetrics.bottom - fontMetrics.top && canvas != null) {
                    String text = label;
                    float width = ((float) (getWidth() / 2)) - (textWidth / 2.0f);
                    float height = (float) (getHeight() / 2);
                    float halfMargin = progressMarginTop / 2.0f;
                    Paint.FontMetrics textMetrics = getTextPaint().getFontMetrics();
                    // Baseline that centres the text between the progress edge and the bottom
                    canvas.drawText(text, width, (textMetrics.bottom - textMetrics.top) / 2.0f + (halfMargin + height) - textMetrics.bottom, getTextPaint());
                }
            }
        } else {
            if (canvas != null) {
                canvas.drawPath(outerPath, getOutPaint());
            }
            if (canvas != null) {
                String text = label;
                float textX = ((float) (getWidth() / 2)) - (textWidth / 2.0f);
                float viewHeight = (float) getHeight();
                Paint.FontMetrics metrics = getTextPaint().getFontMetrics();
                // Above 36 hours the label is centred vertically in the whole view instead of in
                // the band.
                canvas.drawText(text, textX, (metrics.bottom - metrics.top) / 2.0f + viewHeight / 2.0f - metrics.bottom, getTextPaint());
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A new size needs new gradient end points and new paths.
        updateShaders();
        updatePaths();
    }

    public final void setStyleType(RecordFastingStyle recordFastingStyle) {
        Intrinsics.checkNotNullParameter(recordFastingStyle, ActivityHelper.decode("", ""));
        styleType = recordFastingStyle;
        // Reads the theme once through the lazy value, so a later theme change is not picked up
        // here.
        getBgPaint().setColor(getThemeType() == ThemeType.LIGHT ? recordFastingStyle.bgLight : recordFastingStyle.bgDark);
        getProgressPaint().setColor(recordFastingStyle.progressColor);
        getFinishPaint().setColor(recordFastingStyle.finishColor);
        // Paths are not rebuilt here; only colours and shaders change.
        updateShaders();
        postInvalidate();
    }

}
