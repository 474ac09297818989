/*
 * Shows the health-report guide screen; its only code inflates that screen's layout when the
 * activity is created.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Guide page with the user's health report. */
class YGuideHealthReportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // AppCompat's delegate must be set up by the super call before the layout is set.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_health_report)
    }
}
