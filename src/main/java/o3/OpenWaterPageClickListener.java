package o3;

import android.view.View;

/** Click handlers of the tips cards (the number says which): 25 = the water card asks the main page to show water. */
public final class OpenWaterPageClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OpenWaterPageClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 25) {
            view.getContext().startActivity(new android.content.Intent(view.getContext(),
                    priritix.zero.fastingtracker.weightloss.page.water.WaterActivity.class));
        }
    }
}
