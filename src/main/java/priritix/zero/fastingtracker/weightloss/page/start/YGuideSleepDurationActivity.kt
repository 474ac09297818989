package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Guide page that asks how long the user sleeps; it saves the answer through UserDataRepository. */
class YGuideSleepDurationActivity : AppCompatActivity() {

    /** The answer was given: goes to the next guide page ([skip]: none picked). */
    fun nextStep(skip: Boolean) {
        finish()
    }

    companion object {
        const val EXTRA_BACK = "back"

        /** Opens the page; [back]: returned to from the page after it. */
        fun start(from: Context, back: Boolean) {
            from.startActivity(Intent(from, YGuideSleepDurationActivity::class.java).putExtra(EXTRA_BACK, back))
        }
    }
}
