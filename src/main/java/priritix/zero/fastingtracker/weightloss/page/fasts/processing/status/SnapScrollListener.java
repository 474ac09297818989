/*
 * Keeps the fasting page's stage text in step with a horizontal list as it scrolls. On every
 * scroll callback it finds the view the activity's snap helper would settle on and converts its
 * adapter position to a FastingStatus. It posts a StatusUpdateTask only when that stage differs
 * from the activity's currentStatus. It reads the activity's snapHelper, recyclerView and
 * durationView, and it throws if any of them has not been assigned.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing.status;

import util.ActivityHelper;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import m1.StatusUpdateTask;

import p3.StatusSnapHelper;

import kotlin.jvm.internal.Intrinsics;

import w2.FastingStatus;

public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final FastingStatusActivity activity;

    public SnapScrollListener(FastingStatusActivity fastingStatusActivity) {
        this.activity = fastingStatusActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, ActivityHelper.decode("", ""));
        FastingStatusActivity fastingStatusActivity = this.activity;
        StatusSnapHelper statusSnapHelper = fastingStatusActivity.snapHelper;
        if (statusSnapHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        RecyclerView recyclerView2 = fastingStatusActivity.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        // The snap view is whichever child the snap helper would settle on for the current offset,
        // found again on every scroll event.
        View findSnapView = statusSnapHelper.findSnapView(recyclerView2.getLayoutManager());
        int position;
        if (findSnapView != null) {
            RecyclerView recyclerView3 = fastingStatusActivity.recyclerView;
            if (recyclerView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
            position = recyclerView3.getChildAdapterPosition(findSnapView);
        } else {
            // With no snap view, the position falls back to 0, the first stage.
            position = 0;
        }
        // Each status takes two adapter positions.
        FastingStatus status = FastingStatus.values()[position / 2];
        // Example: positions 4 and 5 both map to values()[2], so moving between them posts
        // nothing. Only a change of stage updates currentStatus and posts new text.
        if (status != fastingStatusActivity.currentStatus) {
            fastingStatusActivity.currentStatus = status;
            AppCompatTextView appCompatTextView = fastingStatusActivity.durationView;
            if (appCompatTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
            appCompatTextView.post(new StatusUpdateTask(2, status, fastingStatusActivity));
        }
        // The base class is called after the stage check.
        super.onScrolled(recyclerView, dx, dy);
    }
}
