/*
 * Draws one filled outline with a top-to-bottom gradient; the outline is rounded on the left and
 * wraps the right side of a circle at the right edge. onSizeChanged builds the outline into the
 * shared path and sets the shader on the lazily made paint. onDraw only replays that path, so the
 * shape changes only when the size does. All lengths come from lazy providers and are read back as
 * floats through the private getters.
 */
package priritix.zero.fastingtracker.weightloss.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.R;

import codec.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import viewhelper.FastingCenterSizeProvider;
import viewhelper.FastingMarginCenterBottomEndRightProvider;
import viewhelper.FastingMarginCenterProvider;
import viewhelper.FastingMarginCenterRightProvider;
import viewhelper.FastingMarginCenterTopEndRightProvider;
import viewhelper.FastingMarginTopRightProvider;
import viewhelper.FastingPaintProvider;
import viewhelper.FastingRadiusSizeProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GuideChooseFastingView extends View {
    public final Lazy paint = LazyKt.lazy(new FastingPaintProvider(this));
    /**
     * Reused across size changes and reset before each rebuild, so old contours don't pile up.
     */
    public final Path path = new Path();
    public final Lazy radiusSize = LazyKt.lazy(new FastingRadiusSizeProvider(this));
    public final Lazy centerSize = LazyKt.lazy(new FastingCenterSizeProvider(this));
    public final Lazy marginTopRight = LazyKt.lazy(new FastingMarginTopRightProvider(this));
    public final Lazy marginCenterRight = LazyKt.lazy(new FastingMarginCenterRightProvider(this));
    public final Lazy marginCenterTopEndRight = LazyKt.lazy(new FastingMarginCenterTopEndRightProvider(this));
    public final Lazy marginCenterBottomEndRight = LazyKt.lazy(new FastingMarginCenterBottomEndRightProvider(this));
    public final Lazy marginCenter = LazyKt.lazy(new FastingMarginCenterProvider(this));

    /**
     * Each provider runs once, on first read; its boxed number is unboxed to a float on every
     * call.
     */
    private final float getRadiusSize() {
        return ((Number) this.radiusSize.getValue()).floatValue();
    }

    private final float getCenterSize() {
        return ((Number) this.centerSize.getValue()).floatValue();
    }

    private final float getMarginTopRight() {
        return ((Number) this.marginTopRight.getValue()).floatValue();
    }

    private final float getMarginCenterRight() {
        return ((Number) this.marginCenterRight.getValue()).floatValue();
    }

    private final float getMarginCenterTopEndRight() {
        return ((Number) this.marginCenterTopEndRight.getValue()).floatValue();
    }

    private final float getMarginCenterBottomEndRight() {
        return ((Number) this.marginCenterBottomEndRight.getValue()).floatValue();
    }

    private final float getMarginCenter() {
        return ((Number) this.marginCenter.getValue()).floatValue();
    }

    private final Paint getPaint() {
        return (Paint) this.paint.getValue();
    }

    public GuideChooseFastingView(Context context, AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, StringDecoder.decode("", ""));
        super.onDraw(canvas);
        // Until the first onSizeChanged the path is empty and nothing is drawn.
        canvas.drawPath(this.path, this.getPaint());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuild the outline (rounded left side, arc around the center on the right) and its vertical gradient
        float start = (float) this.getPaddingTop();
        float end = (float) this.getPaddingEnd();
        this.path.reset();
        // The outline starts at the midpoint of the left edge, goes up and rounds the top-left
        // corner. The curve's first control point is its own start and the second is the corner
        // itself, so radiusSize sets how far the rounding reaches.
        this.path.moveTo(0.0F, (float) this.getHeight() / 2.0F);
        this.path.lineTo(0.0F, start + this.getRadiusSize());
        this.path.cubicTo(0.0F, start + this.getRadiusSize(), 0.0F, start, this.getRadiusSize(), start);
        this.path.lineTo((float) this.getWidth() - this.getMarginTopRight() - end, start);
        // Heads from the top edge down toward the circle and ends above the vertical center;
        // getHeight() / 2 is integer division, so a height of 101 gives 50.
        this.path.cubicTo((float) this.getWidth() - this.getMarginTopRight() - end, start, (float) this.getWidth() - this.getMarginCenterRight() - end, start, (float) this.getWidth() - this.getMarginCenterTopEndRight() - end, this.getHeight() / 2 + start - this.getMarginCenter() + this.getResources().getDimension(R.dimen.dp_4));
        // An oval of diameter centerSize touches the right inset; for width 300, no end padding
        // and centerSize 60, it spans x 240 to 300. The sweep from -65 to 65 degrees runs
        // clockwise through 0, around the circle's right side, and arcTo joins it to the current
        // point with a straight line.
        this.path.arcTo(new RectF((float) this.getWidth() - this.getCenterSize() - end, this.getHeight() / 2 - this.getCenterSize() / 2.0F, (float) this.getWidth() - end, this.getHeight() / 2 + this.getCenterSize() / 2.0F), -65.0F, 130.0F);
        // moveTo starts a second contour below the circle, so the upper and lower halves are
        // separate pieces of the path.
        this.path.moveTo((float) this.getWidth() - this.getMarginCenterBottomEndRight() - end, this.getHeight() / 2 + this.getMarginCenter() - this.getResources().getDimension(R.dimen.dp_4) - start);
        this.path.cubicTo((float) this.getWidth() - this.getMarginCenterBottomEndRight() - end, this.getHeight() / 2 + this.getMarginCenter() - this.getResources().getDimension(R.dimen.dp_4) - start, (float) this.getWidth() - this.getMarginCenterRight() - end, (float) this.getHeight() - start, (float) this.getWidth() - this.getMarginTopRight() - end, (float) this.getHeight() - start);
        this.path.lineTo(this.getRadiusSize(), (float) this.getHeight() - start);
        this.path.cubicTo(this.getRadiusSize(), (float) this.getHeight() - start, 0.0F, (float) this.getHeight() - start, 0.0F, (float) this.getHeight() - this.getRadiusSize() - start);
        this.path.lineTo(0.0F, (float) this.getHeight() / 2.0F);
        // The gradient runs down the full height, from y 0 to h, between two fixed colours and
        // ignores padding; CLAMP holds the end colours outside that range.
        LinearGradient shader = new LinearGradient((float) w / 2.0F, 0.0F, (float) w / 2.0F, (float) h, -60653, -35500, Shader.TileMode.CLAMP);
        this.getPaint().setShader(shader);

    }

}
