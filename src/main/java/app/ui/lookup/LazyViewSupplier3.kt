package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class LazyViewSupplier3(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: X guide start fasting page showing
        19 -> PreferenceStore.getInstance((target as AppPreferences2).appContext).getBoolean("pb_isxsf", false)
        // FastingTimeDialog: the animation
        21 -> (target as priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog).findViewById<com.airbnb.lottie.LottieAnimationView>(priritix.zero.fastingtracker.weightloss.R.id.lottie_view)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
