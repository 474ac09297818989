/*
 * Fills the whole view except a triangle whose base is the bottom edge and whose apex touches the
 * top centre, so the unpainted shape points upward. The paint is a lazy value built on the first
 * draw.
 */
package priritix.zero.fastingtracker.weightloss.views;

import kotlin.LazyKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import g4.TopPaintOrRectInitializer;

import kotlin.Lazy;

import java.util.LinkedHashMap;

public final class DailyFastingStatesTopBgView extends View {
    public final Lazy paintLazy;

    public DailyFastingStatesTopBgView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new LinkedHashMap();
        this.paintLazy = LazyKt.lazy(new TopPaintOrRectInitializer(this, 0));
    }

    private final Paint getPaint() {
        return (Paint) this.paintLazy.getValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        // With inverse winding the area outside the triangle is painted and the triangle stays
        // clear. A null canvas draws nothing.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        path.moveTo(0.0f, getHeight());
        path.lineTo(getWidth() / 2.0f, 0.0f);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0.0f, getHeight());
        if (canvas != null) {
            canvas.drawPath(path, getPaint());
        }
    }
}
