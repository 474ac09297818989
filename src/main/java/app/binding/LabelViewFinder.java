/*
 * Supplies one of three text views from the stored view per invoke, picked by kind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class LabelViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public LabelViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 match explicitly, and every other value reaches the final lookup. Each
        // call searches the hierarchy again, so a view added after construction is still found.
        switch (this.kind) {
            case 1: {
                return (TextView)this.view.findViewById(2131232387);
            }
            case 0: {
                return (TextView)this.view.findViewById(2131232830);
            }
        }
        return (TextView)this.view.findViewById(2131231816);
    }
}
