package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * The seam between a cover page's two colours: filled with {@code backColor}, with
 * {@code frontColor} over its lower half (kind 1) or its upper half (kind 2).
 */
public final class IndicatorView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int kind;

    public IndicatorView(Context context, int backColor, int frontColor, int kind) {
        super(context);
        this.kind = kind;
        backPaint.setColor(backColor);
        frontPaint.setColor(frontColor);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(0f, 0f, w, h, backPaint);
        if (kind == 1) {
            canvas.drawRect(0f, h / 2f, w, h, frontPaint);
        } else {
            canvas.drawRect(0f, 0f, w, h / 2f, frontPaint);
        }
    }
}
