package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** The page that edits one ingredient of a logged meal (opened with the meal and the ingredient). */
class CaloriesEditIngredientActivity : AppCompatActivity() {

    /** The arrow of the unit picker (turned while the picker is open). */
    val arrowView: Lazy<View> = lazy { findViewById<View>(R.id.view_select_outside) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calories_edit_ingredient)
        findViewById<View>(R.id.tv_save).setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_MEAL = "extra_meal"
        const val EXTRA_INGREDIENT = "extra_ingredient"
    }
}
