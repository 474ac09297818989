package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Guide page that asks for the target weight. */
class YGuideTargetWeightActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_target_weight)
    }

    /** Goes to the next guide page ([skip]: no weight was entered). */
    fun next(skip: Boolean) {
        finish()
    }

    companion object {
        const val KEY = "key_from_setting"
        const val EXTRA_MODE = "extra_mode"
    }
}
