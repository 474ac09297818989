package widget

/** Something a click listener hands its click to: it runs its own action. */
interface ClickTarget {
    fun performAction()
}
