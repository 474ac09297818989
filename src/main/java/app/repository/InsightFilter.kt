package app.repository

/**
 * Which insight cards a list is loading: the fasting page's primary (fasting) and secondary (eating)
 * lists, and the processing pages' eating, fasting, general and processing lists.
 */
enum class InsightFilter {
    PRIMARY,
    SECONDARY,
    EATING,
    FASTING,
    GENERAL,
    PROCESSING
}
