package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Guide page that shows the weight-loss plan that tracking the chosen goal gives; opened with whether it shows a back button. */
class YGuideLoseWeightTrackResultActivity : AppCompatActivity() {

    /** Goes to the next guide page ([skip]: the user skipped this one). */
    fun goNext(skip: Boolean) {
        finish()
    }

    companion object {
        const val EXTRA_SHOW_BACK = "show_back"

        fun start(from: Context, showBackButton: Boolean) {
            val intent = Intent(from, YGuideLoseWeightTrackResultActivity::class.java)
            intent.putExtra(EXTRA_SHOW_BACK, showBackButton)
            from.startActivity(intent)
        }
    }
}
