package priritix.zero.fastingtracker.weightloss.page.daily

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Celebrates a finished event challenge. */
class EventChallengeCelebrateActivity : AppCompatActivity() {

    /** The event challenge celebrated (its id; for an annual challenge its year), from the opening intent. */
    val challengeType: Int
        get() = intent.getIntExtra(EXTRA_CHALLENGE_TYPE, 0)

    /** When the challenge was finished (milliseconds), from the opening intent. */
    val challengeTime: Long
        get() = intent.getLongExtra(EXTRA_CHALLENGE_TIME, 0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_challenge_celebrate)
    }

    companion object {
        const val EXTRA_CHALLENGE_TYPE = "challenge_type"
        const val EXTRA_CHALLENGE_TIME = "challenge_time"
    }
}
