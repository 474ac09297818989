package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import download.StartupHelper
import priritix.zero.fastingtracker.weightloss.R

/** Guide page that asks for the user's goal; opened with the guide flow's type and whether it shows a back button. */
class YGuideGoalActivity : AppCompatActivity() {

    /** The page's next button and its scrolling answers (`guide.guideGoalScroll` keeps a shown answer above the button). */
    val bottomButton: Lazy<View> = lazy { findViewById(R.id.next) }
    val scrollContainer: Lazy<NestedScrollView> = lazy { findViewById(R.id.scroll_view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_goal)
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
