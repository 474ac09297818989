package X3

/** A callback that does nothing once it is done ([kind] 1: a refresh finished, nothing more to do). */
class EmptyAction(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
