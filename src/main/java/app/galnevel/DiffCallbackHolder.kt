package app.galnevel

import androidx.recyclerview.widget.RecyclerView

/**
 * The entries of an item animator's pending work that the shared callbacks match against a view
 * holder: a move or add ([Entry]) and a change from one holder to another ([ChangeInfo]).
 */
class DiffCallbackHolder {
    class Entry(val holder: RecyclerView.ViewHolder?)

    class ChangeInfo(val oldHolder: RecyclerView.ViewHolder?, val newHolder: RecyclerView.ViewHolder?)
}
