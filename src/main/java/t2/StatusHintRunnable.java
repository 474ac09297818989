/*
 * Sets a FastingStatusView's hint text to the entry of a string array chosen by the status's
 * ordinal.
 */
package t2;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.status.FastingStatusView;

import w2.FastingStatus;

// Posted work on a view; the index picks which. 3: FastingStatusView shows the hint of the stage.
public final class StatusHintRunnable implements Runnable {
    public final int index;
    public final Object target;
    public final Object value;

    public StatusHintRunnable(int index, Object target, Object value) {
        this.index = index;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        FastingStatusView view = (FastingStatusView) this.target;
        FastingStatus status = (FastingStatus) this.value;
        String[] hints = view.getResources().getStringArray(R.array.fasting_status_hints);
        // The array's entries must follow the enum's order and be at least as many as its
        // constants; for example, ordinal 2 shows the third hint.
        view.hintText.setText(hints[status.ordinal()]);
    }
}
