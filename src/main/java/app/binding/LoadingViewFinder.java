/*
 * Looks up a text view, a wave-style loading view or an untyped view inside the stored root,
 * chosen by kind, at each invoke.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.views.WaveHorizontalLoadingView;

import kotlin.jvm.functions.Function0;

public final class LoadingViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public LoadingViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Only kinds 0 and 1 are matched, and any other kind returns the untyped view below. The
        // search runs on the hierarchy as it is when invoke is called.
        switch (this.kind) {
            case 1: {
                return (TextView)this.view.findViewById(2131233050);
            }
            case 0: {
                return (WaveHorizontalLoadingView)this.view.findViewById(2131235386);
            }
        }
        return this.view.findViewById(2131233148);
    }
}
