package app.binding;

import android.view.View;
import android.widget.ImageView;
import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

/** Looks up a view of the medal list's item: kind 3 is the badge picture. */
public final class BadgeImageFinder implements Function0 {
    public final int kind;
    public final View root;

    public BadgeImageFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                return (ImageView) root.findViewById(R.id.medal_badge_iv);
            default:
                return null;
        }
    }
}
