/*
 * A Runnable whose work is chosen by taskType: 0 sends the onboarding notification for a recycler
 * item that is shown and visible, and marks its adapter idle; 1 calls Ia_2.a with the target and
 * the string argument; any other value removes from the holder's set every entry for which
 * a(result) returns true. target and argument are cast per branch, so callers must match them to
 * the type.
 */
package app.listeners;

import android.hardware.camera2.TotalCaptureResult;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.inmobi.media.Ia_2;

import java.util.HashSet;

import app.analytics.NotifyHub;
import app.holder.FastingItemViewHolder;

/**
 * Handles asynchronous recycler updates and capture result checks.
 */
public final class MixedActionRunnable implements Runnable {

    private final int taskType;
    private final Object target;
    private final Object argument;

    public MixedActionRunnable(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                RecyclerView.ViewHolder holder = (FastingItemViewHolder) target;
                // isShown also requires the view to be attached and every ancestor to be visible,
                // so an item inside a hidden parent triggers nothing.
                if (holder.itemView.isShown() && holder.itemView.getVisibility() == View.VISIBLE) {
                     NotifyHub.NotifyHelper helper = NotifyHub.helper;
                     FastingListAdapter adapter = (FastingListAdapter) argument;
                     NotifyHub.NotifyHelper.notifyOnboarding(adapter.activity);
                     // idle is set only when the notification was sent.
                     adapter.idle = true;
                }
                break;
            }
            case 1: {
                Ia_2 ia = (Ia_2) target;
                Ia_2.a(ia, (String) argument);
                break;
            }
            default: {
                v.q_2.b_2 holder = (v.q_2.b_2) target;
                // Matches are collected first and removed afterwards, because removing from the
                // HashSet while iterating over it throws ConcurrentModificationException.
                HashSet toRemove = new HashSet<>();
                HashSet pending = holder.a;
                for (v.q_2.c_2 capture : (HashSet<v.q_2.c_2>) pending) {
                    if (capture.a((TotalCaptureResult) argument)) {
                        toRemove.add(capture);
                    }
                }

                // When nothing matched, the set is left untouched.
                if (!toRemove.isEmpty()) {
                    pending.removeAll(toRemove);
                }
                break;
            }
        }
    }
}
