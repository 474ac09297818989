/*
 * Returns one of two image views or one of two text views from the held view, chosen by kind, on
 * each call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;

public final class ImageTextViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public ImageTextViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 are explicit, and everything else yields the text view at the end. Casts
        // throw ClassCastException if the view found under an id has another class, and pass null
        // through when the id is absent.
        switch (this.kind) {
            case 2: {
                return (AppCompatTextView)this.view.findViewById(2131232922);
            }
            case 1: {
                return (ImageView)this.view.findViewById(2131232163);
            }
            case 0: {
                return (ImageView)this.view.findViewById(2131235374);
            }
        }
        return (TextView)this.view.findViewById(2131234091);
    }
}
