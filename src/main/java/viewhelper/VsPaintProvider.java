/*
 * Builds a new fill Paint on each call, with no colour set here, for GuideChooseVsView's circle.
 */
package viewhelper;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.views.GuideChooseVsView;

// The fill paint of GuideChooseVsView's circle.
public final class VsPaintProvider implements Function0<Paint> {
    public final GuideChooseVsView view;

    public VsPaintProvider(GuideChooseVsView view) {
        this.view = view;
    }

    @Override
    public final Paint invoke() {
        // Anti-aliasing smooths the circle's curved edge when it is drawn.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
