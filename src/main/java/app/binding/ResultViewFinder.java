/*
 * Looks up one child of the held view on each call, by kind: an untyped view, a constraint layout,
 * two text views or an image view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

public final class ResultViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public ResultViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 are matched, and any other value reaches the image view lookup below.
        // Nothing is cached, so every invoke repeats the search, and a view removed since the last
        // call then yields null.
        switch (this.kind) {
            case 3: {
                return this.view.findViewById(2131231099);
            }
            case 2: {
                return (ConstraintLayout)this.view.findViewById(2131235089);
            }
            case 1: {
                return (TextView)this.view.findViewById(2131231890);
            }
            case 0: {
                return (TextView)this.view.findViewById(2131234485);
            }
        }
        return (ImageView)this.view.findViewById(2131232150);
    }
}
