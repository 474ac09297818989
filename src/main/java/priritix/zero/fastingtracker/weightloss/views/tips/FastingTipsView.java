/*
 * Inflates the tips layout into itself; because inflate with attachToRoot true returns the root,
 * the FastingTipsLearnClickListener lands on this view, making its whole area one tap target.
 */
package priritix.zero.fastingtracker.weightloss.views.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;

import o3.FastingTipsLearnClickListener;

public class FastingTipsView extends ConstraintLayout {
    public final Context context;
    public FastingTipsView(Context _context, AttributeSet attributeSet) {
        super(_context, attributeSet, 0);
        this.context = _context;

        View view = LayoutInflater.from(_context).inflate(R.layout.layout_view_fasting_tips, this, true);
        view.setOnClickListener(new FastingTipsLearnClickListener(this, 26));
    }
}
