/*
 * Sizes the two title lines of YGuideIFExplainActivity and their background strips to the width of
 * each text's first line. It then sets pivot points for left-to-right or right-to-left layout.
 * Finally it either starts the enter animation or uses IfExplainStartCoroutine. Each text is
 * resized only when its Layout exists, because getLayout returns null until the TextView has been
 * laid out. Pivots use current view widths, so the views must already be measured when this runs.
 */
package guide;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideIFExplainActivity;

import Fc.LifecycleOwnerKt;

import Qc.Lazy;

import od.BuildersKt;

public final class LayoutFitRunnable implements Runnable {
    public final YGuideIFExplainActivity activity;

    public LayoutFitRunnable(YGuideIFExplainActivity yGuideIFExplainActivity) {
        this.activity = yGuideIFExplainActivity;
    }

    @Override
    public final void run() {
        YGuideIFExplainActivity.Companion companion = YGuideIFExplainActivity.Companion;
        YGuideIFExplainActivity yGuideIFExplainActivity = this.activity;
        Layout layout = ((TextView) yGuideIFExplainActivity.firstLineText.getValue()).getLayout();
        if (layout != null) {
            // The text width is pinned to its first line, truncated to whole pixels. requestLayout
            // follows because changing layoutParams fields in place does not start a new layout
            // pass.
            Lazy lazy = yGuideIFExplainActivity.firstLineText;
            ((TextView) lazy.getValue()).getLayoutParams().width = (int) layout.getLineWidth(0);
            ((TextView) lazy.getValue()).requestLayout();
            // The strip is narrower than the text by a dimension resource: a 300.7 px line and a
            // 12 px dimension give 300 − 12 = 288 px. Its height is half the first line's height,
            // so a line spanning 0 to 57 gives 28 px after integer division.
            Lazy lazy2 = yGuideIFExplainActivity.firstLineBackground;
            ((View) lazy2.getValue()).getLayoutParams().width = ((int) layout.getLineWidth(0)) - ((int) yGuideIFExplainActivity.getResources().getDimension(2131100214));
            ((View) lazy2.getValue()).getLayoutParams().height = (layout.getLineBottom(0) - layout.getLineTop(0)) / 2;
            ((View) lazy2.getValue()).requestLayout();
        }
        Lazy lazy3 = yGuideIFExplainActivity.secondLineText;
        Layout layout2 = ((TextView) lazy3.getValue()).getLayout();
        if (layout2 != null) {
            ((TextView) lazy3.getValue()).getLayoutParams().width = (int) layout2.getLineWidth(0);
            ((TextView) lazy3.getValue()).requestLayout();
            Lazy lazy4 = yGuideIFExplainActivity.secondLineBackground;
            ((View) lazy4.getValue()).getLayoutParams().width = ((int) layout2.getLineWidth(0)) - ((int) yGuideIFExplainActivity.getResources().getDimension(2131100214));
            ((View) lazy4.getValue()).getLayoutParams().height = (layout2.getLineBottom(0) - layout2.getLineTop(0)) / 2;
            ((View) lazy4.getValue()).requestLayout();
        }
        // In right-to-left layout the card pivots on its top-right corner, and the start and end
        // views swap the edge they pivot on, mirroring the other branch.
        if (yGuideIFExplainActivity.isRtl()) {
            yGuideIFExplainActivity.getCardView().setPivotX(yGuideIFExplainActivity.getCardView().getWidth());
            yGuideIFExplainActivity.getCardView().setPivotY(0.0f);
            yGuideIFExplainActivity.getStartView().setPivotX(0.0f);
            yGuideIFExplainActivity.getEndView().setPivotX(yGuideIFExplainActivity.getEndView().getWidth());
        } else {
            yGuideIFExplainActivity.getCardView().setPivotX(0.0f);
            yGuideIFExplainActivity.getCardView().setPivotY(0.0f);
            yGuideIFExplainActivity.getStartView().setPivotX(yGuideIFExplainActivity.getStartView().getWidth());
            yGuideIFExplainActivity.getEndView().setPivotX(0.0f);
        }
        // With the enter animation, the top view pivots on its top edge and the slide view starts
        // one full width away, to the left in right-to-left layout and to the right otherwise.
        if (((Boolean) yGuideIFExplainActivity.playEnterAnim.getValue()).booleanValue()) {
            yGuideIFExplainActivity.getTopView().setPivotY(0.0f);
            yGuideIFExplainActivity.getSlideView().setTranslationX(yGuideIFExplainActivity.isRtl() ? -(float) yGuideIFExplainActivity.getSlideView().getWidth() : yGuideIFExplainActivity.getSlideView().getWidth());
            // Posting to the card lets the next step run after the current pass instead of inside
            // it.
            yGuideIFExplainActivity.getCardView().post(new IfExplainStepRunnable(yGuideIFExplainActivity, 0));
            return;
        }
        // Without the enter animation, no offsets are applied, and IfExplainStartCoroutine is
        // handed over with the activity's lifecycle scope.
        BuildersKt.b(LifecycleOwnerKt.getLifecycleScope(yGuideIFExplainActivity), null, new IfExplainStartCoroutine(yGuideIFExplainActivity, null), 3);
    }
}
