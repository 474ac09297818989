package app.backup

/** Names shared by the cloud backup code. */
object BackupConstants {

    /** The cloud storage folder that holds each user's backup (followed by the user's id). */
    @JvmField
    val folder = "user_data/"

    /** The same folder, under the name that the upload tasks of `app/ui3` read. */
    @JvmField
    val backupFolder = folder
}
