/*
 * Layout-change listener for GalneVelFeedBackActivity that keeps the caret in the input view
 * visible while the keyboard is shown. When the watched view's bottom edge moves, it finds the
 * caret's line and converts that line's bottom to scroll-content coordinates. If that point falls
 * inside a bottom margin of the visible area, it scrolls the activity's scroll view.
 */
package app.galnevel;

import android.text.Layout;

public final class FeedBackLayoutListener implements android.view.View.OnLayoutChangeListener {
    public final priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity activity;

    public FeedBackLayoutListener(priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity feedbackactivity) {
        this.activity = feedbackactivity;
    }

    @Override
    public final void onLayoutChange(android.view.View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Only a change of the bottom edge, new bottom against old bottom, triggers a check; moves
        // that keep the bottom in place are ignored.
        if (i4 != i8) {
            priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity feedbackactivity = this.activity;
            if (feedbackactivity.keyboardVisible) {
                Layout layout = feedbackactivity.getInputView().getLayout();
                // getLayout can be null before the text view is laid out, and getSelectionEnd is
                // -1 with no selection; both cases skip scrolling.
                if (layout != null) {
                    int selectionEnd = feedbackactivity.getInputView().getSelectionEnd();
                    if (selectionEnd >= 0) {
                        // Keep the line holding the caret visible above the bottom spacer
                        int lineBottom = layout.getLineBottom(layout.getLineForOffset(selectionEnd));
                        int top = feedbackactivity.getInputView().getTop() + lineBottom;
                        int paddingTop = feedbackactivity.getInputView().getPaddingTop() + top;
                        int height = feedbackactivity.getScrollView().getHeight() - ((android.widget.Space) feedbackactivity.spacerView.getValue()).getHeight();
                        int scrollY = paddingTop - feedbackactivity.getScrollView().getScrollY();
                        int dimensionPixelSize = feedbackactivity.getResources().getDimensionPixelSize(2131100165);
                        if (scrollY > height - dimensionPixelSize) {
                            // Example: caret bottom 520 in content, scroll view height minus
                            // spacer 500, scroll 0 and margin 40. Since 520 exceeds 460, it
                            // scrolls to 520 - 500 + 40 = 60, leaving the caret 40 above the
                            // visible bottom.
                            feedbackactivity.getScrollView().scrollToY((paddingTop - height) + dimensionPixelSize);
                        }
                    }
                }
            }
        } else {
            priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity.FeedBackCompanion feedBackCompanion = priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity.companion;
        }
    }
}
