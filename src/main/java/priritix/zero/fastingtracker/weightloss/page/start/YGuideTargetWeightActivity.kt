package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.model.WeightUnit
import priritix.zero.fastingtracker.weightloss.R

/** Guide page that asks for the target weight. */
class YGuideTargetWeightActivity : AppCompatActivity() {

    /** The unit the target weight is shown in. */
    var weightUnit: WeightUnit = WeightUnit.KG

    /** The target weight, in [weightUnit]. */
    @JvmField var targetWeight: Float = 0f

    /** The text that shows the target weight (the ruler's listener, guide/RulerValueListener, writes it). */
    @JvmField val weightText: Lazy<TextView?> = lazy { findViewById<TextView>(R.id.tvTargetWeight) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_target_weight)
    }

    /** Goes to the next guide page ([skip]: no weight was entered). */
    fun next(skip: Boolean) {
        finish()
    }

    /** Shows the target weight in [unit]. */
    fun switchUnit(unit: WeightUnit) {
        weightUnit = unit
        findViewById<TextView>(R.id.tvTargetWeight)?.text = targetWeight.toString()
    }

    companion object {
        /** The weight picked on the ruler: the page may go on once there is one. */
        @JvmStatic
        fun updateWeightViews(activity: YGuideTargetWeightActivity) {
            activity.findViewById<View>(R.id.ll_bottom_button)?.isEnabled = activity.targetWeight > 0f
        }

        /** Opens the page (the lifestyle page's back step, BackNavigationLambda, goes back to it). */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, YGuideTargetWeightActivity::class.java))
        }

        const val KEY = "key_from_setting"
        const val EXTRA_MODE = "extra_mode"
    }
}
