package priritix.zero.fastingtracker.weightloss.page.start

import androidx.appcompat.app.AppCompatActivity

/** Guide page that asks how long the user sleeps; it saves the answer through UserDataRepository. */
class YGuideSleepDurationActivity : AppCompatActivity() {

    /** The answer was given: goes to the next guide page ([skip]: none picked). */
    fun nextStep(skip: Boolean) {
        finish()
    }
}
