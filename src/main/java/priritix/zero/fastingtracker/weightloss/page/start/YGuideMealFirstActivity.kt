package priritix.zero.fastingtracker.weightloss.page.start

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import guide.MealFirstHandler
import priritix.zero.fastingtracker.weightloss.R

/**
 * Guide page that asks which meal comes first in the user's day; its detail text opens and closes
 * (a tap on the page closes it again, guide.MealFirstHandler kind 0).
 */
class YGuideMealFirstActivity : AppCompatActivity() {
    private var expanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_meal_first)
        findViewById<View>(R.id.tv_meal_first_title).setOnClickListener { setExpanded(!expanded) }
        val handler = MealFirstHandler(this, 0)
        findViewById<View>(R.id.ll_meal_first_root).setOnClickListener { handler(it) }
    }

    fun isExpanded(): Boolean = expanded

    /** True once the page goes on (app/jalribex/ViewActionHandler2 kind 3 does not go on twice). */
    fun isBusy(): Boolean = isFinishing

    /** Goes to the next guide page. */
    fun next(fromButton: Boolean) {
        finish()
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        findViewById<View>(R.id.tv_meal_first_detail).visibility = if (expanded) View.VISIBLE else View.GONE
    }
}
