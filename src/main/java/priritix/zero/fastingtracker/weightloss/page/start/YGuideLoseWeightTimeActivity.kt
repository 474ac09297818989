package priritix.zero.fastingtracker.weightloss.page.start

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import guide.ActionClickListener
import priritix.zero.fastingtracker.weightloss.R

/**
 * Guide page that asks by when the user wants to reach the weight goal; opened after the food-scan
 * page (GalneVelScanAnimActivity). Its next button runs guide.ActionClickListener kind 1.
 */
class YGuideLoseWeightTimeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_lose_weight_time)
        findViewById<android.view.View>(R.id.tv_lose_weight_time_next).setOnClickListener(ActionClickListener(this, 1))
    }

    /** Leaves for the next guide page ([skip]: the page was skipped). */
    fun goNext(skip: Boolean) {
        finish()
    }

    companion object
}
