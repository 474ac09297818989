package scroll;

import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Ref;

/**
 * Posted to a view of a scrolling page: scrolls the page so that the view shows. Kind 2: the view's
 * top at the top of the page (the plan list opening at a plan group); kind 3: the view's bottom at
 * the bottom of the page.
 */
public final class ScrollOnPost implements Runnable {
    private final int kind;
    private final Object host;
    private final Ref.ObjectRef<View> target;

    public ScrollOnPost(int kind, Object host, Ref.ObjectRef<View> target) {
        this.kind = kind;
        this.host = host;
        this.target = target;
    }

    @Override
    public void run() {
        View view = target.element;
        if (view != null) {
            scrollTo(view, kind != 3);
        }
    }

    /** Scrolls the nearest scrolling parent of {@code view} to its top ({@code toTop}) or its bottom. */
    public static void scrollTo(View view, boolean toTop) {
        int top = 0;
        View child = view;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            top += child.getTop();
            if (parent instanceof NestedScrollView || parent instanceof ScrollView) {
                View scroller = (View) parent;
                int y = toTop ? top : top + view.getHeight() - scroller.getHeight();
                if (parent instanceof NestedScrollView) {
                    ((NestedScrollView) parent).smoothScrollTo(0, Math.max(0, y));
                } else {
                    ((ScrollView) parent).smoothScrollTo(0, Math.max(0, y));
                }
                return;
            }
            child = (View) parent;
            parent = parent.getParent();
        }
    }
}
