/*
 * Implements the backup callbacks for the Mine screen holder. Each callback first resolves the
 * holder's activity and does nothing when there is none. Toasts, dialogs and messages are posted
 * to the UI thread as small runnables. animateIn ends the loading state, plays a banner slide
 * paired with a toolbar fade, logs the event, and then refreshes the login state and account.
 */
package app.mine

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.analytics.AnalyticsLogger2
import app.backup.BackupCallback
import app.common.UiTask
import app.fasting.ui.AnimationEndListener
import app.listeners.DeferredActionRunnable2
import app.settings.ThemeType
import app.text.Strings

internal class MineCallbacks(
    private val holder: MineMedalAndLoginViewHolder,
) : BackupCallback {

    override fun showToast(msg: String) {
        holder.getActivityOrNull()?.let {
            it.runOnUiThread(UiTask(1, it, msg))
        }
    }

    override fun showDialog() {
        holder.getActivityOrNull()?.let {
            it.runOnUiThread(DeferredActionRunnable2(1, holder, it))
        }
    }

    override fun animateIn() {
        holder.getActivityOrNull()?.let {
            MineMedalAndLoginViewHolder.hideLoading(holder)
            holder.fragment?.apply {
                // The toolbar fades up to 0.2 alpha in the dark theme and to 0.1 otherwise.
                val f: Float = if (themeType == ThemeType.DARK) 0.2f else 0.1f
                val set = AnimatorSet()
                val height = bannerLayout.height
                val height1 = ObjectAnimator.ofFloat(this.bannerLayout, Strings.decode("", ""), -height.toFloat(), 0.0f)
                height1.duration = 500L
                height1.interpolator = DecelerateInterpolator()
                val height2 = ObjectAnimator.ofFloat(this.bannerLayout, Strings.decode("", ""), 0.0f, -height.toFloat())
                height2.duration = 500L
                height2.interpolator = AccelerateInterpolator()
                val alpha = ObjectAnimator.ofFloat(toolbarView, Strings.decode("", ""), 0.0f, f)
                alpha.duration = 500L
                val alpha2 = ObjectAnimator.ofFloat(toolbarView, Strings.decode("", ""), f, 0.0f)
                alpha2.duration = 500L
                // Timeline: from 0 to 500ms the banner slides down from -height to 0 while the
                // toolbar fades in. The after(2000) delay holds the reverse until 2000ms. From
                // 2000ms to 2500ms the banner slides back up as the alpha returns to 0.
                set.play(height1).before(height2)
                set.play(height2).after(2000L)
                set.play(height1).with(alpha)
                set.play(height2).with(alpha2)
                // When the whole set ends, the listener receives the fragment.
                set.addListener(AnimationEndListener(this))
                set.start()
            }
            val lastPageType = AnalyticsLogger2.lastPageType
            val context = holder.itemView.context
            AnalyticsLogger2.EventLogger.trackBackupEvent(context, Strings.decode("", ""))
            // Login state is set to true before the account is refreshed.
            holder.updateLoginState(true)
            MineMedalAndLoginViewHolder.refreshAccount(holder)
        }
    }

    override fun showMessage(msg: String) {
        holder.getActivityOrNull()?.let {
            // Runs ActionRunnable kind 0 with msg as the label, which hides loading, logs a backup
            // failure and shows a no-network toast.
            it.runOnUiThread(ActionRunnable(holder, it, msg))
        }
    }
}
