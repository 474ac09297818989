package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Guide page that asks when the user feels hungry; it saves the answer through UserDataRepository. */
class YGuideHungryTimeActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_SHOW_BACK = "show_back"

        fun start(from: Context, showBackButton: Boolean) {
            val intent = Intent(from, YGuideHungryTimeActivity::class.java)
            intent.putExtra(EXTRA_SHOW_BACK, showBackButton)
            from.startActivity(intent)
        }

        /** Opens the page going forward (the eating-window page's next). */
        fun start(from: Context) = start(from, false)
    }
}
