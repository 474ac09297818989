package priritix.zero.fastingtracker.weightloss.page.start

import androidx.appcompat.app.AppCompatActivity
import app.text.Strings

/** Guide page that asks whether the user has practised fasting before; it saves the answer through UserDataRepository. */
class YGuidePracticedBeforeActivity : AppCompatActivity() {

    /** The answer was given: goes to the next guide page ([skip]: none picked). */
    fun updateChoice(skip: Boolean) {
        finish()
    }

    companion object {
        val EXTRA_FLAG: String = Strings.decrypt("", "")
    }
}
