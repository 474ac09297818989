package app.enums

/** Platform that most of a user's activity comes from. */
enum class PredominantPlatform {
    WINDOWS,
    MACOS,
    MEDIA_SCAN_A_FILE,
    LINUX,
    ANDROID,
}
