package app.ads2

/** Builds the content of an ad timing event: the seconds, a hidden separator (two pieces, joined) and the ad unit. */
object EventContent {
    fun format(seconds: Long, first: String, second: String, adUnit: CharSequence): String =
        seconds.toString() + first + second + adUnit
}
