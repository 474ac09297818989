package meal

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A meal row of the meal lists; [root] is the row's view.
 * Gap of the first commit, written from its caller (LazyBinding kind 25).
 */
class MealItemHolder(@JvmField val root: View) : RecyclerView.ViewHolder(root)
