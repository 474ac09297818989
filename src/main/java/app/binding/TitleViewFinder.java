/*
 * Finds either an AppCompat text view or a plain text view inside the stored view on each invoke.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;

public final class TitleViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public TitleViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 picks the AppCompat text view; all other kinds return the text view below.
        switch (this.kind) {
            case 0: {
                return (AppCompatTextView)this.view.findViewById(2131231577);
            }
        }
        return (TextView)this.view.findViewById(2131235390);
    }
}
