/*
 * Looks up an image view or a plain view under the stored root, chosen by kind, on every invoke.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

public final class IconViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public IconViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 are explicit, and every other value returns the image view at the end.
        switch (this.kind) {
            case 3: {
                return this.view.findViewById(2131233261);
            }
            case 2: {
                return this.view.findViewById(2131232771);
            }
            case 1: {
                // This is a two-step lookup: the image is searched inside an intermediate child,
                // not the root. If that intermediate id is missing, the first call returns null
                // and the second findViewById throws NullPointerException.
                return (ImageView)this.view.findViewById(2131232409).findViewById(2131232229);
            }
            case 0: {
                return (ImageView)this.view.findViewById(2131231230);
            }
        }
        return (ImageView)this.view.findViewById(2131231319);
    }
}
