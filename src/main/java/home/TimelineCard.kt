package home

import androidx.fragment.app.FragmentActivity

/** The home page's timeline card: a tap on a fast opens the timeline from the activity that hosts it. */
interface TimelineCard {
    fun getHostActivity(): FragmentActivity?
}
