/*
 * Looks up a widget card, two text views or an image view inside the held view per invoke, chosen
 * by kind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.widgets.WidgetCard;

import kotlin.jvm.functions.Function0;

public final class WidgetViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public WidgetViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 match explicitly, and any other value returns the image view at the end. A
        // null lookup passes through the cast, while a view of the wrong class throws
        // ClassCastException.
        switch (this.kind) {
            case 2: {
                return (WidgetCard)this.view.findViewById(2131231071);
            }
            case 1: {
                return (TextView)this.view.findViewById(2131232785);
            }
            case 0: {
                return (TextView)this.view.findViewById(2131234741);
            }
        }
        return (ImageView)this.view.findViewById(2131232153);
    }
}
