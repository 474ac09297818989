package priritix.zero.fastingtracker.weightloss.page.start

import androidx.appcompat.app.AppCompatActivity

/** Guide page that asks how many meals the user eats a day. */
class YGuideMealCountActivity : AppCompatActivity() {

    /** The answer was given: goes to the next guide page ([skip]: none picked). */
    fun onConfirm(skip: Boolean) {
        finish()
    }
}
