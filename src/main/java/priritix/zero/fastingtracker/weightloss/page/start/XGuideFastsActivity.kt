package priritix.zero.fastingtracker.weightloss.page.start

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Guide page listing the user's fasts, opened from the start-fasting guide (request 2001). */
class XGuideFastsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_x_guide_fasts)
    }
}
