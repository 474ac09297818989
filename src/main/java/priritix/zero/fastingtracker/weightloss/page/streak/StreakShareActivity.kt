/*
 * Hosts the streak share page: onCreate calls the superclass first, as AppCompatActivity requires,
 * then inflates activity_streak_share as the screen, keeping no state of its own.
 */
package priritix.zero.fastingtracker.weightloss.page.streak

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Shares the user's streak as a picture. */
class StreakShareActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_streak_share)
    }
}
