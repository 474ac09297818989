/*
 * Defers one of eight view lookups under a stored root until invoke is called, with the int given
 * at construction choosing the view. Some cases pass ids as literals rather than through R, and
 * two return the view uncast.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView;

import com.nex3z.flowlayout.FlowLayout;

import kotlin.jvm.functions.Function0;

public final class FlowLayoutFinder implements Function0 {
    public final int kind;
    public final View root;

    public FlowLayoutFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 6 are explicit; 7 and any other int return the description text view.
        switch (kind) {
            case 0:
                return (ImageView) root.findViewById(R.id.imageHead);
            case 1:
                // FlowLayout comes from the com.nex3z.flowlayout library, so the view under this
                // id must be that class or null, or the cast throws.
                return (FlowLayout) root.findViewById(R.id.medalFl);
            case 2:
                return root.findViewById(R.id.expand);
            case 3:
                return (MedalIconView) root.findViewById(2131231864);
            case 4:
                return (ImageView) root.findViewById(R.id.imageLogo);
            case 5:
                return (AppCompatTextView) root.findViewById(R.id.viewDesc);
            case 6:
                return root.findViewById(2131233967);
            default:
                return (TextView) root.findViewById(R.id.tvDesc);
        }
    }
}
