/*
 * Holds a title row; its TextView is looked up once, when the holder is constructed.
 */
package challenge.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.title)
}
