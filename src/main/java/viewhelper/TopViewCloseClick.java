/*
 * Forwards a tap on XGuideTopView's close button to the view's listener as onBack.
 */
package viewhelper;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

// XGuideTopView's close button: tells its listener.
public final class TopViewCloseClick implements View.OnClickListener {
    public final XGuideTopView view;

    public TopViewCloseClick(XGuideTopView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at each click, so setting it later still works. A null listener
        // makes the tap do nothing.
        XGuideTopView.Listener listener = this.view.listener;
        if (listener != null) {
            listener.onBack();
        }
    }
}
