package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import guide.StepRecord
import priritix.zero.fastingtracker.weightloss.R

/** Guide page that asks for the diet type. */
class YGuideDietTypeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_diet_type)
    }

    /** Hears a diet answer picked or unpicked in the page's list (`guide/DietTypeAdapter`). */
    interface SelectionListener {
        fun onSelectionChanged(item: StepRecord)
    }

    companion object {
        const val EXTRA_DIET_TYPE = "extra_diet_type"

        /** Opens the page (the debug language page's guide entry, SettingActionHandler kind 2). */
        fun start(context: Context) {
            context.startActivity(Intent(context, YGuideDietTypeActivity::class.java))
        }
    }
}
