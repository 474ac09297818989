package download

import android.content.Context
import android.widget.ImageView
import app.medal.FastingPlan2
import app.repository.MedalManager

/** Shows the medal pictures of the challenge cards' "joined" row. */
object MedalImageLoader {
    /** The first three plan medals, one in each view. */
    fun bindMedalImages(context: Context, first: ImageView, second: ImageView, third: ImageView) {
        val views = arrayOf(first, second, third)
        for (i in views.indices) {
            views[i].setImageBitmap(MedalManager.loadMedalBitmap(context, FastingPlan2.entries[i].medal.mainIcon()))
        }
    }
}
