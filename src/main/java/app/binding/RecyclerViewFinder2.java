/*
 * Supplies one child of the stored view per invoke, chosen by kind: a RecyclerView, an image view,
 * an untyped view or one of three text views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class RecyclerViewFinder2 implements Function0 {
    public final int kind;
    public final View view;

    public RecyclerViewFinder2(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 are explicit, and other values return the text view at the end.
        switch (this.kind) {
            case 4: {
                return (RecyclerView)this.view.findViewById(2131233223);
            }
            case 3: {
                return (TextView)this.view.findViewById(2131231124);
            }
            case 2: {
                return this.view.findViewById(2131232774);
            }
            case 1: {
                // The text view sits under an intermediate child and is found in two steps. A
                // missing intermediate makes the second findViewById throw NullPointerException
                // instead of returning null.
                return (TextView)this.view.findViewById(2131232409).findViewById(2131234742);
            }
            case 0: {
                return (ImageView)this.view.findViewById(2131231110);
            }
        }
        return (TextView)this.view.findViewById(2131231576);
    }
}
