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

    /** Hears the taps on the challenge cards (the challenge list's holders keep it; none of its members is called). */
    interface ChallengeClickListener
}
