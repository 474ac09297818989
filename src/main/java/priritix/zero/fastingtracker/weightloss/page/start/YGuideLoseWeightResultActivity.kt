package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Guide page that shows what the user's weight-loss answers add up to; opened with whether it shows a back button. */
class YGuideLoseWeightResultActivity : AppCompatActivity() {

    /** The user went on from the result: goes to the next guide page ([skip]: the top bar's skip). */
    fun goNext(skip: Boolean) {
        finish()
    }

    companion object {
        const val EXTRA_SHOW_BACK = "show_back"

        fun start(from: Context, showBackButton: Boolean) {
            val intent = Intent(from, YGuideLoseWeightResultActivity::class.java)
            intent.putExtra(EXTRA_SHOW_BACK, showBackButton)
            from.startActivity(intent)
        }
    }
}
