/*
 * Supplies an untyped view, one of two text views or an image view from the stored root on each
 * invoke, chosen by kind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class TextFieldViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public TextFieldViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 match explicitly, and any other value falls to the image view lookup.
        // Nothing is cached, so repeated calls repeat the search.
        switch (this.kind) {
            case 2: {
                return this.view.findViewById(2131231115);
            }
            case 1: {
                return (TextView)this.view.findViewById(2131232786);
            }
            case 0: {
                return (TextView)this.view.findViewById(2131234740);
            }
        }
        return (ImageView)this.view.findViewById(2131232152);
    }
}
