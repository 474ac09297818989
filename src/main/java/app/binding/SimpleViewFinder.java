/*
 * Finds either a text view or an image view inside the held view each time invoke is called.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class SimpleViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public SimpleViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 selects the text view; every other value, including negatives, returns the
        // image view.
        switch (this.kind) {
            case 0: {
                return (TextView)this.view.findViewById(2131231555);
            }
        }
        return (ImageView)this.view.findViewById(2131231001);
    }
}
