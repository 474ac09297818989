/*
 * A Runnable whose work is chosen by taskType: 0 logs a start event for the fragment when both of
 * its checks pass; 1 refreshes a MineMedalAndLoginViewHolder and logs an event; 2 calls v6_2.b
 * with the target and the string argument; any other value sizes the onboarding sheet's containers
 * against the screen height. target and argument are untyped and cast in each branch, so callers
 * must pass objects that match the type. The resize branch caps the outer container at 90% of the
 * display height, and the inner frame at that cap minus a margin and the ad height.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.inmobi.media.v6_2;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsLogger2;
import app.analytics.AnalyticsLogger2.EventLogger;
import app.dialog.OnboardingLayoutListener;
import app.dialog.OnboardingSheetDialog;
import app.mine.MineMedalAndLoginViewHolder;
import app.repository.Strings;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6;

/**
 * Handles deferred actions via handler.
 */
public final class DeferredActionRunnable2 implements Runnable {

    private final int taskType; // 0 = fragment check, 1 = login state update, 2 = InMobi callback, other = layout resize
    private final Object target;
    private final Object argument;

    public DeferredActionRunnable2(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object argument = this.argument;
        switch (taskType) {
            case 0: {
                ProcessingFragment6 fragment = (ProcessingFragment6) target;
                // Both checks must pass; otherwise nothing is logged.
                if (fragment.B() && fragment.A()) {
                    fragment.logStartEvent((FragmentActivity) argument);
                }
                break;
            }
            case 1: {
                MineMedalAndLoginViewHolder holder = (MineMedalAndLoginViewHolder) target;
                MineMedalAndLoginViewHolder.refresh(holder);
                String lastPageType = AnalyticsLogger2.lastPageType;
                // The event name comes from Strings.resolve and is sent for the activity passed as
                // argument.
                String simple = Strings.resolve("", "");
                EventLogger.logEvent((FragmentActivity) argument, simple);
                break;
            }
            case 2: {
                v6_2 network = (v6_2) target;
                v6_2.b(network, (String) argument);
                break;
            }
            default: {
                OnboardingSheetDialog dialog = (OnboardingSheetDialog) target;
                double heightRatio = 0.9D;
                // Worked example: a display 2000 pixels high gives (int)(2000 * 0.9f) = 1800. The
                // int cast drops any fraction, so 2001 pixels also gives 1800.
                int maxHeight = (int) ((float) dialog.getContext().getResources().getDisplayMetrics().heightPixels * (float) heightRatio);
                View root = (View) argument;
                ViewGroup container = (ViewGroup) root.findViewById(R.id.container);
                // If either container is missing from the root view, the run ends without changing
                // any size.
                if (container != null) {
                    ViewGroup listContainer = (ViewGroup) root.findViewById(R.id.frame_container);
                    if (listContainer != null) {
                        float margin = root.getResources().getDimension(R.dimen.activity_margin) + root.getResources().getDimension(R.dimen.onboarding_ad_height);
                        // Example: with maxHeight 1800 and a margin plus ad height of 240.5
                        // pixels, the cast makes the margin 240, so the inner frame gets 1560.
                        int listMaxHeight = maxHeight - (int) margin;
                        ViewGroup.LayoutParams params = listContainer.getLayoutParams();
                        // Null layout params throw a NullPointerException with a resolved message
                        // before the cast is attempted.
                        if (params == null) {
                            throw new NullPointerException(Strings.resolve("", ""));
                        }
                        ConstraintLayout.LayoutParams listParams = (ConstraintLayout.LayoutParams) params;
                        listParams.Q = listMaxHeight;
                        listContainer.setLayoutParams((ViewGroup.LayoutParams) listParams);
                        // If the frame is already laid out and has no layout pending, the adapter
                        // is notified at once. Otherwise an OnboardingLayoutListener carrying the
                        // dialog and the list height is attached to the frame.
                        if (listContainer.isLaidOut() && !listContainer.isLayoutRequested()) {
                            dialog.adapter.notifyDataSetChanged();
                        } else {
                            listContainer.addOnLayoutChangeListener(new OnboardingLayoutListener(dialog, listMaxHeight));
                        }
                        // The outer container gets the full maxHeight after the inner frame has
                        // been given the smaller value.
                        ViewGroup.LayoutParams rootParams = container.getLayoutParams();
                        if (rootParams == null) {
                            throw new NullPointerException(Strings.resolve("", ""));
                        }
                        ConstraintLayout.LayoutParams containerParams = (ConstraintLayout.LayoutParams) rootParams;
                        containerParams.Q = maxHeight;
                        container.setLayoutParams(containerParams);
                    }
                }
                break;
            }
        }
    }
}
