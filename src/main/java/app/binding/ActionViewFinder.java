/*
 * Lazily looks up one child of the held view, chosen by kind, so one class can back several lazy
 * view properties. Each invoke searches the hierarchy again and casts the result. The cast throws
 * ClassCastException if the found view has another class, and a missing id yields null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;

public final class ActionViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public ActionViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 each pick a fixed id; any other value, including a negative one, falls
        // through to the default lookup below.
        switch (this.kind) {
            case 3: {
                return (AppCompatTextView)this.view.findViewById(2131234258);
            }
            case 2: {
                return (ImageView)this.view.findViewById(2131234041);
            }
            case 1: {
                return this.view.findViewById(2131231226);
            }
            case 0: {
                return (TextView)this.view.findViewById(2131231848);
            }
        }
        return this.view.findViewById(2131231285);
    }
}
