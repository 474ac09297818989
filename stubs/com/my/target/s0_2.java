// Stand-in for the myTarget ads SDK (no registry serves it): its internal ad view class (obfuscated
// name s0), of which FeedbackClickListener kind 2 calls the click handler g.a(view, kind).
package com.my.target;

import android.view.View;

public class s0_2 {
    /** The ad view's click handler. */
    public interface ClickHandler {
        void a(View view, int kind);
    }

    /** Handles a click on the ad (no ad SDK runs here: nothing is reported). */
    public ClickHandler g = (view, kind) -> { };
}
