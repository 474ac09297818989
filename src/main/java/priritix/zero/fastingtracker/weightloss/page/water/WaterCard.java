package priritix.zero.fastingtracker.weightloss.page.water;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The water card of a page: its button tells the page's listener (app.listeners.ClickDispatcher kind 1). */
public class WaterCard extends FrameLayout {
    public Listener listener;

    public WaterCard(Context context) {
        super(context);
    }

    public WaterCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface Listener {
        void onAction();
    }
}
