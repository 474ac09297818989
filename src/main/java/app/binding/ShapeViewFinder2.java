/*
 * Resolves one of seven children of the stored root per invoke, chosen by kind. They are typed as
 * AppCompat text views, a shape text view, image views, a text view or an untyped view. The
 * instance keeps only the root and the kind, so each instance always returns the view under the
 * same id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import priritix.zero.fastingtracker.weightloss.views.ShapeTextView;

import kotlin.jvm.functions.Function0;

public final class ShapeViewFinder2 implements Function0 {
    public final int kind;
    public final View view;

    public ShapeViewFinder2(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 match explicitly, and any other kind returns the untyped view at the end.
        // Typed branches throw ClassCastException if the id holds another class.
        switch (this.kind) {
            case 5: {
                return (AppCompatTextView)this.view.findViewById(2131235028);
            }
            case 4: {
                return (ShapeTextView)this.view.findViewById(2131233099);
            }
            case 3: {
                return (AppCompatTextView)this.view.findViewById(2131234260);
            }
            case 2: {
                return (ImageView)this.view.findViewById(2131235090);
            }
            case 1: {
                return (TextView)this.view.findViewById(2131232809);
            }
            case 0: {
                return (ImageView)this.view.findViewById(2131231836);
            }
        }
        return this.view.findViewById(2131233489);
    }
}
