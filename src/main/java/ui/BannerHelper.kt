package ui

import android.app.Activity

/**
 * The banner area of a page: tells the page ([setListener]) when the banner's space changes.
 * No ads SDK is served, so no banner is ever loaded; [resume] and [release] follow the page's life.
 * Gap of the first commit, written from its caller (JalriBexSearchActivity).
 */
class BannerHelper(private var activity: Activity?) {
    private var listener: (() -> Unit)? = null

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    /** The page came back: it lays out its bottom space again (no banner takes it). */
    fun resume() {
        if (activity != null) listener?.invoke()
    }

    fun release() {
        activity = null
        listener = null
    }
}
