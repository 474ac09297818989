package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import download.StartupHelper

/** Guide page that asks for the user's goal; opened with the guide flow's type and whether it shows a back button. */
class YGuideGoalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the start's downloads run once the goal page shows
        StartupHelper.guideGoalShow(this)
    }

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_SHOW_BACK = "show_back"

        fun start(type: Int, from: Context, showBackButton: Boolean) {
            val intent = Intent(from, YGuideGoalActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_SHOW_BACK, showBackButton)
            from.startActivity(intent)
        }
    }
}
