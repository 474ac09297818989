package app.galnevel

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * The rounded outline of a row of the recent foods list (corners of 12 dp). Gap of the first commit,
 * written from its caller (FoodRecentAdapter).
 */
class PlanState : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, 12 * view.resources.displayMetrics.density)
    }
}
