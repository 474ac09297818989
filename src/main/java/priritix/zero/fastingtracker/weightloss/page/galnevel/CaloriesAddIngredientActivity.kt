package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Adds an ingredient to a logged meal. */
class CaloriesAddIngredientActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calories_add_ingredient)
    }

    /** Runs [action] while the page is still shown. */
    fun runWithCheck(action: () -> Unit) {
        if (!isFinishing && !isDestroyed) {
            action()
        }
    }

    /** Shows the meal's ingredients again (after one was added or changed). */
    fun refreshIngredients() {
        window.decorView.invalidate()
    }
}
