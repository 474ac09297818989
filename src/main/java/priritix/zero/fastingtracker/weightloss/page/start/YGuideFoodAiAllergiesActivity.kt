package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Guide page that asks which foods the user is allergic to; opened with the guide flow's type and whether it shows a back button. */
class YGuideFoodAiAllergiesActivity : AppCompatActivity() {

    /** Goes to the next guide page ([skip]: the user skipped this one). */
    fun goNext(skip: Boolean) {
        finish()
    }

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_SHOW_BACK = "show_back"

        fun start(type: Int, from: Context, showBackButton: Boolean) {
            val intent = Intent(from, YGuideFoodAiAllergiesActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_SHOW_BACK, showBackButton)
            from.startActivity(intent)
        }
    }
}
