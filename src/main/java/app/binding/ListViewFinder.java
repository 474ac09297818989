/*
 * Depending on kind, finds a card or a text view in the held view, or builds a new layout manager
 * from its context.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;

public final class ListViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public ListViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                return (MaterialCardView)this.view.findViewById(2131232383);
            }
            case 0: {
                return (TextView)this.view.findViewById(2131234439);
            }
        }
        this.view.getContext();
        // The default branch creates a fresh LinearLayoutManager on every call, horizontal
        // (orientation 0) and not reversed. Callers should invoke it once per RecyclerView,
        // because one manager cannot be attached to two lists.
        return new LinearLayoutManager(this.view.getContext(), 0, false);
    }
}
