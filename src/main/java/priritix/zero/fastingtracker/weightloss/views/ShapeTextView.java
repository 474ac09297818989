package priritix.zero.fastingtracker.weightloss.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that draws its own shape behind the text: a solid fill, an optional stroke and
 * rounded corners (a capsule until corner radii are given).
 */
public class ShapeTextView extends AppCompatTextView {
    private final GradientDrawable shape = new GradientDrawable();
    private int solidColor = 0;
    private int strokeColor = 0;
    private float strokeWidth = 0f;
    private float[] cornerRadii;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape.setShape(GradientDrawable.RECTANGLE);
        if (getBackground() == null) {
            setBackground(shape);
        }
    }

    public void setSolidColor(int color) {
        solidColor = color;
        applyShape();
    }

    public void setShapeColor(int color) {
        setSolidColor(color);
    }

    /** Fills the shape with [solid] and edges it with [stroke]. */
    public void setShapeColors(int solid, int stroke) {
        setSolidColor(solid);
        setStrokeColor(stroke);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        applyShape();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        applyShape();
    }

    public void setCornerRadius(float radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    /** Radii of the top-left, top-right, bottom-right and bottom-left corners. */
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        applyShape();
    }

    /** The same four corners under the name that the article header uses. */
    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setCornerRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    private void applyShape() {
        shape.setColor(solidColor);
        shape.setStroke((int) strokeWidth, strokeColor);
        if (cornerRadii != null) {
            shape.setCornerRadii(cornerRadii);
        } else {
            shape.setCornerRadius(getHeight() / 2f);
        }
        if (getBackground() != shape) {
            setBackground(shape);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (cornerRadii == null) {
            shape.setCornerRadius(h / 2f);
        }
    }
}
