package fasting

/** Which insight list a processing insight card shows: the eating one, the fasting one, or by the fast (DEFAULT). */
enum class DateViewPagerAdapter {
    EATING,
    FASTING,
    DEFAULT
}
