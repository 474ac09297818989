package priritix.zero.fastingtracker.weightloss.page.challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Introduces a new challenge. */
class ChallengeNewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge_new)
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
