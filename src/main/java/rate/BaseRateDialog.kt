package rate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import star.StarCheckView

/**
 * The views and state of the rating dialog that [RateDialogFactory] builds: the dialog, its texts
 * and the five stars. A tap on a star sets [starCount] (1 to 5) before the star's click listener runs.
 */
abstract class BaseRateDialog {
    lateinit var dialog: AppCompatDialog
    var starCount = 0
    lateinit var iconView: ImageView
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var hintView: TextView
    lateinit var footerLayout: View
    lateinit var submitButton: TextView

    var star1: StarCheckView by StarSlot(1)
    var star2: StarCheckView by StarSlot(2)
    var star3: StarCheckView by StarSlot(3)
    var star4: StarCheckView by StarSlot(4)
    var star5: StarCheckView by StarSlot(5)

    private inner class StarSlot(private val count: Int) {
        private var star: StarCheckView? = null

        operator fun getValue(owner: BaseRateDialog, property: kotlin.reflect.KProperty<*>): StarCheckView = star!!

        operator fun setValue(owner: BaseRateDialog, property: kotlin.reflect.KProperty<*>, value: StarCheckView) {
            star = value
            value.onPicked = { starCount = count }
        }
    }
}
