/*
 * Resolves one child of the given view on demand as a Kotlin Function0, picking a text view, a
 * constraint layout or a card according to kind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;

public final class CardInfoViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public CardInfoViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched, and every other kind returns the card. findViewById returns
        // null when the id is absent, and casting null does not throw.
        switch (this.kind) {
            case 1: {
                return (TextView)this.view.findViewById(2131231364);
            }
            case 0: {
                return (ConstraintLayout)this.view.findViewById(2131231573);
            }
        }
        return (MaterialCardView)this.view.findViewById(2131231104);
    }
}
