/*
 * Finds either a text view or a card inside the stored view each time invoke runs, depending on
 * kind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;

public final class CardTextViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public CardTextViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 selects the text view; every other value, negative or large, returns the
        // card.
        switch (this.kind) {
            case 0: {
                return (TextView)this.view.findViewById(2131231558);
            }
        }
        return (MaterialCardView)this.view.findViewById(2131231000);
    }
}
