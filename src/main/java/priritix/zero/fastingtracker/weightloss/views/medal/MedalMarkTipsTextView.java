/*
 * Draws a speech-bubble background behind its text: a rounded rectangle whose top sits getDp_7()
 * below the view's top, plus a small triangular arrow rising from that edge. The four sizes come
 * from lazy delegates. The arrow geometry is built into two Path fields in onSizeChanged, and draw
 * paints them before the text. The arrow sits getDp_27() in from the left edge, or from the right
 * edge when the context was right-to-left at construction.
 */
package priritix.zero.fastingtracker.weightloss.views.medal;

import kotlin.LazyKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import i3.MedalTipsArrowInsetInitializer;
import i3.MedalTipsArrowHeightInitializer;
import i3.MedalTipsStrokePaintInitializer;
import i3.MedalTipsFillPaintInitializer;
import i3.MedalTipsCornerRadiusInitializer;
import i3.MedalTipsStrokeWidthInitializer;

import kotlin.Lazy;

import ob.LayoutDirectionHelper;

public final class MedalMarkTipsTextView extends AppCompatTextView {
    /**
     * Each delegate computes its value on the first getValue() call and caches it. In the drawing
     * code, offsetY serves as both the rectangle's top inset and part of the arrow height, and
     * tipWidth as the arrow's distance from the edge.
     */
    public final Lazy offsetY$delegate;
    public final Lazy radius$delegate;
    public final Lazy strokeWidth$delegate;
    public final Lazy tipWidth$delegate;

    /**
     * bgPath is filled as a triangle. strokePath traces only its two slanted sides, because it is
     * never closed and stroking an open path leaves out the base.
     */
    public final Path bgPath;
    public final Path strokePath;
    public final Lazy bgPaint$delegate;
    public final Lazy strokePaint$delegate;
    /**
     * Read once here and used only when the paths are rebuilt, so a later change of layout
     * direction is not picked up.
     */
    public final boolean isRtl;

    public MedalMarkTipsTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.strokeWidth$delegate = LazyKt.lazy(new MedalTipsStrokeWidthInitializer(this, 3));
        this.offsetY$delegate = LazyKt.lazy(new MedalTipsArrowHeightInitializer(this, 5));
        this.radius$delegate = LazyKt.lazy(new MedalTipsCornerRadiusInitializer(this, 3));
        this.tipWidth$delegate = LazyKt.lazy(new MedalTipsArrowInsetInitializer(this, 3));
        this.bgPath = new Path();
        this.strokePath = new Path();
        this.bgPaint$delegate = LazyKt.lazy(new MedalTipsFillPaintInitializer(this, 2));
        this.strokePaint$delegate = LazyKt.lazy(new MedalTipsStrokePaintInitializer(this, 7));
        this.isRtl = LayoutDirectionHelper.isRtl(context);
    }

    public static final float access$getDp_2(MedalMarkTipsTextView medalMarkTipsTextView) {
        return medalMarkTipsTextView.getDp_2();
    }

    private final Paint getBgPaint() {
        return (Paint) this.bgPaint$delegate.getValue();
    }

    private final float getDp_7() {
        return ((Number) this.offsetY$delegate.getValue()).floatValue();
    }

    private final float getDp_15() {
        return ((Number) this.radius$delegate.getValue()).floatValue();
    }

    private final float getDp_2() {
        return ((Number) this.strokeWidth$delegate.getValue()).floatValue();
    }

    private final Paint getStrokePaint() {
        return (Paint) this.strokePaint$delegate.getValue();
    }

    private final float getDp_27() {
        return ((Number) this.tipWidth$delegate.getValue()).floatValue();
    }

    /**
     * Order matters: the rectangle is filled and then outlined, the arrow is filled over that
     * outline and its sides are stroked, and super.draw paints the text last so it stays on top.
     */
    @Override
    public final void draw(Canvas canvas) {
        if (canvas != null) {
            // Left, right and bottom are inset by half of getDp_2(), and the top by getDp_7(),
            // which leaves the band above free for the arrow.
            canvas.drawRoundRect(getDp_2() / 2, getDp_7(), getWidth() - (getDp_2() / 2.0f), getHeight() - (getDp_2() / 2), getDp_15(), getDp_15(), getBgPaint());
        }
        if (canvas != null) {
            canvas.drawRoundRect(getDp_2() / 2, getDp_7(), getWidth() - (getDp_2() / 2.0f), getHeight() - (getDp_2() / 2), getDp_15(), getDp_15(), getStrokePaint());
        }
        if (canvas != null) {
            canvas.drawPath(this.bgPath, getBgPaint());
        }
        if (canvas != null) {
            canvas.drawPath(this.strokePath, getStrokePaint());
        }
        super.draw(canvas);
    }

    /**
     * Both paths stay empty until the first size change, so until then draw paints only the
     * rectangle.
     */
    @Override
    public final void onSizeChanged(int i2, int i10, int i11, int i12) {
        super.onSizeChanged(i2, i10, i11, i12);
        this.bgPath.reset();
        this.strokePath.reset();
        if (this.isRtl) {
            // Mirrors the left-to-right points about the width: with width 100, getDp_27() of 10,
            // getDp_7() of 6 and getDp_2() of 2, the fill runs (90, 8), (82, 1), (74, 8).
            this.bgPath.moveTo(getWidth() - getDp_27(), getDp_7() + getDp_2());
            this.bgPath.lineTo(getWidth() - (getDp_27() + getDp_7() + getDp_2()), getDp_2() / 2);
            Path path = this.bgPath;
            float width = getWidth();
            path.lineTo(width - ((getDp_7() + getDp_2()) * 2 + getDp_27()), getDp_7() + getDp_2());
            this.strokePath.moveTo(getWidth() - getDp_27(), (getDp_2() / 2) + getDp_7());
            this.strokePath.lineTo(getWidth() - (getDp_27() + getDp_7() + getDp_2()), getDp_2() / 2);
            Path path2 = this.strokePath;
            float width2 = getWidth();
            path2.lineTo(width2 - ((getDp_7() + getDp_2()) * 2 + getDp_27()), (getDp_2() / 2) + getDp_7());
        } else {
            // The base lies getDp_2() below the rectangle's top edge, so the fill overlaps the
            // outline where the arrow joins it; with the numbers above this gives (10, 8), (18,
            // 1), (26, 8).
            this.bgPath.moveTo(getDp_27(), getDp_7() + getDp_2());
            this.bgPath.lineTo(getDp_27() + getDp_7() + getDp_2(), getDp_2() / 2);
            this.bgPath.lineTo(((getDp_7() + getDp_2()) * 2) + getDp_27(), getDp_7() + getDp_2());
            this.strokePath.moveTo(getDp_27(), (getDp_2() / 2) + getDp_7());
            this.strokePath.lineTo(getDp_27() + getDp_7() + getDp_2(), getDp_2() / 2);
            this.strokePath.lineTo(((getDp_7() + getDp_2()) * 2) + getDp_27(), (getDp_2() / 2) + getDp_7());
        }
    }
}
