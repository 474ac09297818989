package app.listeners

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/** Adapter of a fasting list; keeps the activity it shows in, which its item clicks open screens from. */
abstract class FastingListAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
