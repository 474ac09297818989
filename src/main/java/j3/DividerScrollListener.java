package j3;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/** Shows the divider under a screen's toolbar once its content is scrolled away from the top. */
public final class DividerScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final View divider;
    public final int kind;

    public DividerScrollListener(View divider, int kind) {
        this.divider = divider;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.divider.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE);
    }
}
