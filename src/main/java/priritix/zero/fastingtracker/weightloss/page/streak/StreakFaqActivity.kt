/*
 * Hosts the streak questions-and-answers page: onCreate calls the superclass first, then sets
 * activity_streak_faq as the whole screen, with no other state or logic.
 */
package priritix.zero.fastingtracker.weightloss.page.streak

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Questions and answers about streaks. */
class StreakFaqActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_streak_faq)
    }
}
