package app.repository

import android.content.Context

/** Who may do what with challenges. */
object ChallengeAccess {
    /** The limited challenge can be tried again by premium users only. */
    @JvmStatic
    fun canTryAgain(context: Context): Boolean = UserProfileStore.isPremium(context)
}
