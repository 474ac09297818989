package priritix.zero.fastingtracker.weightloss.page.challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.jalribex.ActivityActionHandler
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R

/** Introduces a new challenge. */
class ChallengeNewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge_new)
        // its close: the first commit's ActivityActionHandler, whose last kind closes this page
        findViewById<View>(R.id.iv_close).setClickHandler(ActivityActionHandler(this, 4))
    }

    companion object {
        /** Opens the page from [source] (the learn page's challenge card, UiCallbackFunction kind 2); the page reads no source. */
        @JvmStatic
        fun start(context: Context, source: ChallengeStartActivity.Source) {
            context.startActivity(Intent(context, ChallengeNewActivity::class.java))
        }
    }

    /** Hears the taps on the challenge cards (the challenge list's holders keep it; none of its members is called). */
    interface ChallengeClickListener
}
