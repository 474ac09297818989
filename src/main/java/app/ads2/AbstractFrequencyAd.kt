/*
 * Counts ad failures while ads are enabled for the given context, and from the second counted
 * failure on passes each failure to the subclass's onTooManyFailures; the count is never lowered
 * here.
 */
package app.ads2

import adlistener.FailureListener
import adlistener.ImpressionListener
import admodel.AdInfo
import android.content.Context
import app.repository.AppConstants

abstract class AbstractFrequencyAd : FailureListener, ImpressionListener {
    var failureCount = 0
    override fun onAdFailed(
        context: Context?,
        adInfo: AdInfo,
    ) {
        val defaultTag = AppConstants.defaultTag
        if (AppConstants.AppSettings.isAdsEnabled(context)) failureCount++
        if (failureCount >= 2) onTooManyFailures(context)
    }

    abstract fun onTooManyFailures(context: Context?)
}
