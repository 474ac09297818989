package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Guide page that asks whether the user counted calories before; opened with the guide flow's type and whether it shows a back button. */
class YGuideCountedCaloriesActivity : AppCompatActivity() {

    /** The key of the answer picked (guide/NavigateClickAction hands it in); empty until one is. */
    var selectedKey: String = ""

    /** Keeps [key] as the page's answer ([isClick]: the user tapped it). */
    fun selectOption(key: String, isClick: Boolean) {
        selectedKey = key
    }

    companion object {
        /** This companion, as the page's option listener reaches it. */
        @JvmField
        val companion: Companion = this

        const val EXTRA_TYPE = "type"
        const val EXTRA_SHOW_BACK = "show_back"

        fun start(type: Int, from: Context, showBackButton: Boolean) {
            val intent = Intent(from, YGuideCountedCaloriesActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_SHOW_BACK, showBackButton)
            from.startActivity(intent)
        }
    }
}
