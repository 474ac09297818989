/*
 * Runs one child lookup under a stored root when invoke is called, with the constructor's int
 * choosing among two images and three text views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

public final class ImageTextFinder implements Function0 {
    public final int kind;
    public final View root;

    public ImageTextFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 3 pick fixed ids; all others fall to the thumb image, and every call
        // searches anew since nothing is cached.
        switch (kind) {
            case 0:
                return (TextView) root.findViewById(R.id.timeTxt);
            case 1:
                return (ImageView) root.findViewById(R.id.medalLevelImg);
            case 2:
                return (TextView) root.findViewById(R.id.price_dynamic);
            case 3:
                // AppCompatTextView extends TextView, so this cast is narrower than the plain
                // TextView casts above.
                return (AppCompatTextView) root.findViewById(R.id.TextView04);
            default:
                return (ImageView) root.findViewById(R.id.thumb);
        }
    }
}
