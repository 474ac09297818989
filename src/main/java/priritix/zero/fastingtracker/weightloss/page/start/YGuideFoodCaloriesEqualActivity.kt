package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Guide page: not all calories are equal (food quality). */
class YGuideFoodCaloriesEqualActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_food_calories_equal)
    }

    /** Goes to the next guide page ([skip]: the user skipped this one). */
    fun next(skip: Boolean) {
        finish()
    }

    companion object {
        const val EXTRA_SOURCE = "extra_source"
        const val EXTRA_BACK = "extra_back"

        /** Opens the page for [source]; [back] when the user came back to it. */
        @JvmStatic
        fun launch(source: Int, context: Context, back: Boolean) {
            val intent = Intent(context, YGuideFoodCaloriesEqualActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_BACK, back)
            context.startActivity(intent)
        }
    }
}
