package j3

/** What the fasts tab shows: a running fast (ACTIVE) or the plans (INACTIVE). */
enum class BaseResourceDownload {
    ACTIVE,
    INACTIVE
}
