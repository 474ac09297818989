/*
 * Returns either a child view or a dimension of a fixed root through Kotlin's no-argument
 * Function0, recomputing the answer on every call.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import utils.DimenUtils;

import kotlin.jvm.functions.Function0;

// Looks up one child or dimension of the root view; the index picks which one.
public final class IconGroupViewFinder implements Function0 {
    public final int index;
    /**
     * The view both the lookups and the dimension query use.
     */
    public final View root;

    public IconGroupViewFinder(View root, int index) {
        this.index = index;
        this.root = root;
    }

    @Override
    public final Object invoke() {
        // 0 to 2 are view lookups that can return null for an absent id. Any other index, negative
        // ones included, takes the dimension branch.
        switch (this.index) {
            case 0:
                View view = this.root;
                return (TextView) view.findViewById(2131231921);
            case 1:
                View view2 = this.root;
                return (Group) view2.findViewById(2131231773);
            case 2:
                View view3 = this.root;
                return (AppCompatImageView) view3.findViewById(2131235395);
            default:
                View view4 = this.root;
                // Narrowed to int, which drops any fraction, and boxed to Integer as invoke's
                // return type is Object.
                return (int) DimenUtils.getDimen(view4, 2131100244);
        }
    }
}
