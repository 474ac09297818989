/*
 * Runnable that performs one of five unrelated actions chosen by kind, with target and arg cast to
 * the types that kind expects. Kind 0 hides an image view and refreshes the search activity's
 * selected count. Kind 1 forwards a sink configuration to player analytics, and kind 2 shows a
 * view and then runs a lookup callback. Kind 3 sends a frame size event to the player's listeners;
 * any other kind caps the widths of three labels. A target or arg of the wrong type throws
 * ClassCastException when the task runs.
 */
package app.jalribex;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.galnevel.AnimHolder;

import app.ui.callbacks.ViewLookup3;

import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity;

import media.FrameSize;

import mediautil.Platform;

import player.PlayerCore;

import sink.Sink;
import sink.SinkDispatcher;

import video.VideoDispatcher;

public final class ViewUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ViewUpdateTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ImageView view = (ImageView) target;
                JalriBexSearchActivity self = (JalriBexSearchActivity) arg;
                JalriBexSearchActivity.Companion companion = JalriBexSearchActivity.Companion;
                try {
                    // 4 is View.INVISIBLE, so the icon keeps its layout space; any exception in
                    // hiding it or updating the count is printed and swallowed.
                    view.setVisibility(4);
                    // The count passed is the current size of selectedFoods at run time.
                    self.updateSelectedCount(self.selectedFoods.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case 1: {
                SinkDispatcher dispatcher = (SinkDispatcher) target;
                dispatcher.getClass();
                int apiLevel = Platform.apiLevel;
                PlayerCore.Callbacks callbacks = dispatcher.callbacks;
                // Reached through the player core that owns these callbacks.
                callbacks.outer.analytics.onSinkConfig((Sink.Config) arg);
                break;
            }
            case 2: {
                View view = (View) target;
                ViewLookup3 lookup = (ViewLookup3) arg;
                // The view becomes visible before the callback runs, so the callback sees it
                // shown.
                view.setVisibility(View.VISIBLE);
                lookup.invoke();
                break;
            }
            case 3: {
                VideoDispatcher videoDispatcher = (VideoDispatcher) target;
                videoDispatcher.getClass();
                int apiLevel = Platform.apiLevel;
                PlayerCore playerCore = videoDispatcher.callbacks.outer;
                playerCore.getClass();
                com.google.firebase.storage.k_2 event = new com.google.firebase.storage.k_2((FrameSize) arg);
                // The frame size is wrapped in an event and sent under event id 25.
                playerCore.listeners.sendEvent(25, event);
                break;
            }
            default: {
                AnimHolder.ItemHolder itemHolder = (AnimHolder.ItemHolder) target;
                Context context = (Context) arg;
                // Width is (container width minus the dimension resource) times 0.33, truncated to
                // int; e.g. a 900 px container with a 60 px dimension gives 277.2, so 277.
                int width = (int) ((((LinearLayout) itemHolder.container.getValue()).getWidth() - context.getResources().getDimension(2131100372)) * 0.33f);
                ((TextView) itemHolder.firstLabel.getValue()).setMaxWidth(width);
                ((TextView) itemHolder.secondLabel.getValue()).setMaxWidth(width);
                ((TextView) itemHolder.thirdLabel.getValue()).setMaxWidth(width);
                break;
            }
        }
    }
}
