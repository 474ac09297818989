package download

import android.content.Context

/** Where the challenges' downloaded pictures are kept. */
object ChallengeResourceDownloader {
    /** The folder of the downloaded challenge files, with a trailing separator. */
    fun resolveTarget(context: Context): String = ChallengeManager.getBaseDir(context)
}
