/*
 * Builds a fill paint for the view held in owner. Index 0 takes the style's background colour for
 * the view's current theme, and any other index gets white.
 */
package widget;

import android.graphics.Paint;

import app.model.ThemeType;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.views.RecordFastingBgView;

// Lazy paint of RecordFastingBgView: index 0 the bar's background, 1 white.
public final class PaintInitializer implements Function0<Paint> {
    public final Object owner;
    public final int index;

    public PaintInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Paint invoke() {
        // The cast throws if owner is not a RecordFastingBgView.
        RecordFastingBgView view = (RecordFastingBgView) this.owner;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        if (this.index == 0) {
            RecordFastingStyle style = view.styleType;
            // Any theme other than LIGHT falls back to the dark background.
            paint.setColor(RecordFastingBgView.readThemeType(view) == ThemeType.LIGHT ? style.bgLight : style.bgDark);
        } else {
            paint.setColor(-1);
        }
        return paint;
    }
}
