package app.guide

import android.view.View

/**
 * A page of the guide that shows its steps in a content view.
 * Gap of the first commit, written from its caller (ViewOrValueSupplier kind 16).
 */
interface GuidePage {
    fun getContentView(): View
}
