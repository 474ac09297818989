/*
 * Returns, on each invoke, a child of the stored view selected by kind: a text view, an image view
 * or a card. Nothing is cached, so repeated calls repeat the findViewById search.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;

public final class BadgeViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public BadgeViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds other than 0 and 1 all reach the card lookup below; a null lookup result passes
        // through the cast unchanged.
        switch (this.kind) {
            case 1: {
                return (TextView)this.view.findViewById(2131231003);
            }
            case 0: {
                return (AppCompatImageView)this.view.findViewById(2131234152);
            }
        }
        return (MaterialCardView)this.view.findViewById(2131231104);
    }
}
