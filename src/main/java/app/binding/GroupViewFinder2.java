/*
 * Supplies either a constraint Group or a linear layout from the stored view each time it is
 * invoked.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import kotlin.jvm.functions.Function0;

public final class GroupViewFinder2 implements Function0 {
    public final int kind;
    public final View view;

    public GroupViewFinder2(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 returns the Group; all other kinds fall through to the linear layout lookup.
        switch (this.kind) {
            case 0: {
                return (Group)this.view.findViewById(2131231556);
            }
        }
        return (LinearLayout)this.view.findViewById(2131232385);
    }
}
