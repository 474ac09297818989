package components;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity;

/** Scroll listener of pages; {@code kind} 0: challenge progress page, the divider under the toolbar shows once the content scrolled. */
public final class ScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final Object target;
    public final int kind;

    public ScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (this.kind == 0) {
            View divider = (View) ((ChallengeProcessActivity) this.target).divideView.getValue();
            if (divider != null) {
                divider.setVisibility(scrollY > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
