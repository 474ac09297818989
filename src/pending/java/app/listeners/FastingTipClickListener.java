/*
 * A tip click listener. It posts a FeedbackActionRunnable of type 1, built with the fragment and
 * the activity, onto the fragment's scroll view.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

import app.feedback2.FeedbackActionRunnable;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6;
import priritix.zero.fastingtracker.weightloss.views.tips.FastingTipNewView;

/**
 * Posts a deferred action to the fragment's view when a tip is clicked.
 */
public final class FastingTipClickListener implements FastingTipNewView.OnTipClickListener {

    private final ProcessingFragment6 processor;
    private final FragmentActivity activity;

    public FastingTipClickListener(FragmentActivity activity, ProcessingFragment6 processor) {
        this.processor = processor;
        this.activity = activity;
    }

    @Override
    public final void onTipClick() {
        // post puts the runnable on the view's message queue, so it runs later on the UI thread,
        // after the current click handling has returned.
        processor.getScrollView().post(new FeedbackActionRunnable(1, processor, activity));
    }
}
