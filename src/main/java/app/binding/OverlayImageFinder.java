package app.binding;

import android.view.View;
import android.widget.ImageView;
import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

/** Looks up a view of the medal list's item: kind 2 is the picture over the badge. */
public final class OverlayImageFinder implements Function0 {
    public final int kind;
    public final View root;

    public OverlayImageFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                return (ImageView) root.findViewById(R.id.medal_overlay_iv);
            default:
                return null;
        }
    }
}
