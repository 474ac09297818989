package app.fasting.plans

import app.repository.UserProfileStore

/**
 * Runs off the main thread when the plan home page pauses: loads the user's store (with the saved
 * meal plan) so that the page finds it ready when it comes back.
 */
suspend fun syncHomeState(fragment: FastingHomeFragment) {
    val context = fragment.activity?.applicationContext ?: return
    UserProfileStore.ensureLoaded(context)
}
