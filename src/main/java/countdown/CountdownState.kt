package countdown

/**
 * What the countdown ring shows: its [style], how long the period lasts ([durationMillis]) and how
 * much of it has passed ([elapsedMillis]). The pages set these under several names; each name below
 * reads and writes the same value.
 */
class CountdownState {
    constructor()

    /** A state of [style] at [progress] of [total] (the guide's quick-plan page shows a completed fast so). */
    constructor(style: CountdownStyle, progress: Long, total: Long) {
        this.style = style
        this.elapsedMillis = progress
        this.durationMillis = total
    }

    @set:JvmName("setStyleValue")
    var style: CountdownStyle = CountdownStyle.FASTING
    var durationMillis: Long = 0L
    var elapsedMillis: Long = 0L
    var ended: Boolean = false
    var darkMode: Boolean = false
    var fillToEnd: Boolean = true

    /** Counts up from the start instead of down to the end. */
    var countUp: Boolean = false
    var running: Boolean = false
    var alert: Boolean = false
    var prolong: Boolean = false
    var showElapsed: Boolean = false
    var goalOffset: Long = 0L

    /** Offsets of the fasted time and of the end within the ring, and extra time past the plan. */
    var fastedOffset: Long = 0L
    var endOffset: Long = 0L
    var extra: Long = 0L

    /** The plan's end has passed. */
    var overdue: Boolean = false

    /** The time run over the plan's end. */
    var extraTime: Long = 0L

    fun setStyle(style: CountdownStyle) {
        this.style = style
    }

    fun applyStyle(style: CountdownStyle) = setStyle(style)

    fun setMode(style: CountdownStyle) = setStyle(style)

    var total: Long
        get() = durationMillis
        set(value) { durationMillis = value }
    var totalTime: Long
        get() = durationMillis
        set(value) { durationMillis = value }
    var endMillis: Long
        get() = durationMillis
        set(value) { durationMillis = value }
    var end: Long
        get() = durationMillis
        set(value) { durationMillis = value }

    var elapsed: Long
        get() = elapsedMillis
        set(value) { elapsedMillis = value }
    var progressTime: Long
        get() = elapsedMillis
        set(value) { elapsedMillis = value }
    var progress: Long
        get() = elapsedMillis
        set(value) { elapsedMillis = value }
    var startMillis: Long
        get() = elapsedMillis
        set(value) { elapsedMillis = value }
    var start: Long
        get() = elapsedMillis
        set(value) { elapsedMillis = value }

    var darkTheme: Boolean
        get() = darkMode
        set(value) { darkMode = value }
    @set:JvmName("setIsDarkTheme")
    var isDarkTheme: Boolean
        get() = darkMode
        set(value) { darkMode = value }
    var dark: Boolean
        get() = darkMode
        set(value) { darkMode = value }
}
