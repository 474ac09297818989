/*
 * Click action for one row of an ExpandableListAdapter. It flips the row's stored flag, shows or
 * hides the holder's detail view, and animates the holder's arrow to 90 or 0 degrees over 300 ms
 * with an accelerate-decelerate curve.
 */
package guide;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.ui2.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExpandRotateAction implements Function1 {
    public final ExpandableListAdapter adapter;
    public final int position;
    public final IntTriple triple;
    public final ExpandableListAdapter.ExpandViewHolder holder;

    public ExpandRotateAction(ExpandableListAdapter adapter, int position, IntTriple triple, ExpandableListAdapter.ExpandViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.triple = triple;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object arg) {
        View view = (View) arg;
        IntTriple intTriple = (IntTriple) this.adapter.items.get(this.position);
        IntTriple clicked = this.triple;
        // The stored item's flag becomes the negation of the captured triple's flag; when both are
        // the same object, the check below reads the new value, so the detail view shows exactly
        // when the row has just expanded.
        intTriple.flag = !clicked.flag;

        if (clicked.flag) {
            app.ui2.ViewCallsKt.show(this.holder.detailView);
        } else {
            app.ui2.ViewCallsKt.hide(this.holder.detailView);
        }

        // The angle is read back from the stored list item, so the arrow follows the stored flag:
        // 90 when expanded, 0 when collapsed.
        float rotation = ((IntTriple) this.adapter.items.get(this.position)).flag ? 90.0f : 0.0f;
        ExpandableListAdapter.ExpandViewHolder viewHolder = this.holder;
        viewHolder.arrowView.animate()
                .rotation(rotation)
                .setDuration(300L)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
        return Unit.INSTANCE;
    }
}
