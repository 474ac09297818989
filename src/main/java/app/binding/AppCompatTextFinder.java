/*
 * Defers one view lookup under a stored root view until invoke is called, with the int given at
 * construction choosing which view; as a Kotlin Function0, the lookup can be passed around
 * unevaluated.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

public final class AppCompatTextFinder implements Function0 {
    public final int kind;
    public final View root;

    public AppCompatTextFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 2 pick a case; every other int, negatives included, takes the default.
        switch (kind) {
            case 0:
                return (TextView) root.findViewById(R.id.weightTxt);
            case 1:
                return (AppCompatTextView) root.findViewById(R.id.removeAds);
            case 2:
                return (AppCompatTextView) root.findViewById(R.id.unlockAll);
            default:
                return root.findViewById(R.id.device_power);
        }
    }
}
