/*
 * Looks up one child of the given view per call, chosen by kind, among four text views, an image
 * view and a constraint layout. Every call searches afresh, and nothing is stored besides the root
 * and the kind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

public final class DetailViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public DetailViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 are explicit, and every other value reaches the text view lookup at the
        // bottom. A view of the wrong class at an id makes the cast throw ClassCastException.
        switch (this.kind) {
            case 4: {
                return (TextView)this.view.findViewById(2131234021);
            }
            case 3: {
                return (TextView)this.view.findViewById(2131232830);
            }
            case 2: {
                return (TextView)this.view.findViewById(2131231345);
            }
            case 1: {
                return (ConstraintLayout)this.view.findViewById(2131231839);
            }
            case 0: {
                return (ImageView)this.view.findViewById(2131231847);
            }
        }
        return (TextView)this.view.findViewById(2131234939);
    }
}
