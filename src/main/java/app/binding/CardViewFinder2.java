/*
 * Looks up one of six children of the held view on each invoke, chosen by kind. Some branches
 * return a plain View, while others cast to a card, a constraint layout or a medal icon view.
 * Callers must cast the Object result to match the kind they passed.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView;

import kotlin.jvm.functions.Function0;

public final class CardViewFinder2 implements Function0 {
    public final int kind;
    public final View view;

    public CardViewFinder2(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 are explicit, and the default branch returns the card view. A missing id
        // gives null rather than an exception.
        switch (this.kind) {
            case 4: {
                return this.view.findViewById(2131232679);
            }
            case 3: {
                return this.view.findViewById(2131231226);
            }
            case 2: {
                return (MedalIconView)this.view.findViewById(2131231866);
            }
            case 1: {
                return this.view.findViewById(2131231712);
            }
            case 0: {
                return (ConstraintLayout)this.view.findViewById(2131231146);
            }
        }
        return (CardView)this.view.findViewById(2131230904);
    }
}
