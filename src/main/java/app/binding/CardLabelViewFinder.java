/*
 * Supplies one child view of the held root per call, selected by kind and typed as a text view or
 * a card. The root and kind are fixed at construction, so a given instance always searches for the
 * same id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;

public final class CardLabelViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public CardLabelViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 return text views, and anything else yields the card. A found view of
        // another class makes the cast throw ClassCastException.
        switch (this.kind) {
            case 2: {
                return (TextView)this.view.findViewById(2131233016);
            }
            case 1: {
                return (TextView)this.view.findViewById(2131232762);
            }
            case 0: {
                return (AppCompatTextView)this.view.findViewById(2131231578);
            }
        }
        return (MaterialCardView)this.view.findViewById(2131233097);
    }
}
