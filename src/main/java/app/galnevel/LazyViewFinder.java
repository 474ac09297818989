/*
 * Works as a function object that returns one view from one of three owner types, with kind
 * choosing both the view and how target is cast. Target is held as Object, so a kind that does not
 * match the target's real type throws ClassCastException only at invoke time.
 */
package app.galnevel;

import android.widget.LinearLayout;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;

import com.google.android.material.appbar.AppBarLayout;

public final class LazyViewFinder implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public LazyViewFinder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                GalneVelFeedBackActivity.FeedBackCompanion companion = GalneVelFeedBackActivity.Companion;
                return ((GalneVelFeedBackActivity) target).findViewById(R.id.searchbar_layout);
            }
            case 1: {
                // Kind 1 searches inside the item holder's contentView rather than an activity
                // window.
                return (LinearLayout) ((AnimHolder.ItemHolder) target).contentView.findViewById(R.id.body_container);
            }
            // Any kind other than 0 or 1 treats target as a VelmeVioFragment and uses its
            // findCachedViewById.
            default: {
                VelmeVioFragment.VelmeVioCompanion companion = VelmeVioFragment.Companion;
                return (AppBarLayout) ((VelmeVioFragment) target).findCachedViewById(R.id.appbar);
            }
        }
    }
}
