/*
 * Resolves one child of the held view per call according to kind: two untyped views, two text
 * views or an image view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class TextImageViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public TextImageViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 are explicit, and all other values return the image view. Untyped branches
        // return a View without a cast, so callers must cast the Object result to the class they
        // expect for that kind.
        switch (this.kind) {
            case 3: {
                return this.view.findViewById(2131232918);
            }
            case 2: {
                return this.view.findViewById(2131233054);
            }
            case 1: {
                return (TextView)this.view.findViewById(2131232502);
            }
            case 0: {
                return (TextView)this.view.findViewById(2131232372);
            }
        }
        return (ImageView)this.view.findViewById(2131231446);
    }
}
