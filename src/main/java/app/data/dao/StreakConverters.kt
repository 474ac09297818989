package app.data.dao

/** Type converters of the streak database; the streak type goes through StreakEntry.StreakType.Resolver. */
class StreakConverters
