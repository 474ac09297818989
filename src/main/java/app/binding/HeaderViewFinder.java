/*
 * Finds one of two text views or an image view inside the held view, selected by kind, each time
 * invoke runs.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class HeaderViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public HeaderViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 are matched explicitly, and any other value returns the text view at the
        // bottom. Null is returned for an id absent from the hierarchy.
        switch (this.kind) {
            case 1: {
                return (ImageView)this.view.findViewById(2131232384);
            }
            case 0: {
                return (TextView)this.view.findViewById(2131234873);
            }
        }
        return (TextView)this.view.findViewById(2131231818);
    }
}
