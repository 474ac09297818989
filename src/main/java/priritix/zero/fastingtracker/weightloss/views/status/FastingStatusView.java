/*
 * Combines the progress ring with a stage number and a hint. setFastingTimestamp passes the
 * elapsed time to the ring, labels the 1-based stage, and posts a runnable carrying the stage to
 * the status text's queue.
 */
package priritix.zero.fastingtracker.weightloss.views.status;

import util.ActivityHelper;
import a5.FastingHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import priritix.zero.fastingtracker.weightloss.R;

import t2.StatusHintRunnable;

import w2.FastingStatus;

public class FastingStatusView extends LinearLayout {
    public static final int DEFAULT_TIMESTAMP = 0;
    public FastingStatusProgressItemView progressItem;
    public AppCompatTextView statusText;
    public AppCompatTextView hintText;
    public long fastingTimestamp;

    public FastingStatusView(Context _context, AttributeSet attributeSet) {
        super(_context, attributeSet, 0);
        this.fastingTimestamp = 0L;

        View view = LayoutInflater.from(_context).inflate(R.layout.layout_view_fasting_status, this, true);
        progressItem = view.findViewById(R.id.fasting_status_progress_item_view);
        statusText = view.findViewById(R.id.tv_status_text);
        hintText = view.findViewById(R.id.tv_status_hint);

        // Must come after the findViewById calls, since it uses those views; the starting value of
        // 0 shows the first stage.
        setFastingTimestamp(fastingTimestamp);
    }

    @SuppressLint("")
    public void setFastingTimestamp(long timestamp) {
        this.fastingTimestamp = timestamp;
        FastingStatus status = FastingHelper.statusOf(timestamp);

        progressItem.setData(timestamp);
        // The ordinal plus one, so the first stage shows as 1 after the decoded prefix.
        statusText.setText(ActivityHelper.decode("", "") + (status.ordinal() + 1));
        // Runs after the current message on the text view's queue, not immediately.
        statusText.post(new StatusHintRunnable(3, this, status));
    }
}
