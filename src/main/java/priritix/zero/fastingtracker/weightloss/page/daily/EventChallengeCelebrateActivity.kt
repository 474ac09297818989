package priritix.zero.fastingtracker.weightloss.page.daily

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Celebrates a finished event challenge. */
class EventChallengeCelebrateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_challenge_celebrate)
    }
}
