/*
 * Reads the device advertising ID and stores it in the user profile store when the coroutine runs.
 * A null ID is skipped. Any exception from the blocking lookup or from the store is caught and
 * printed, so it never escapes the coroutine.
 */
package guide

import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository as UserProfileStore

class AdIdFetchCoroutine(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val id: String? = AdvertisingIdClient.getAdvertisingIdInfo(activity).id
            if (id != null) {
                UserProfileStore.getInstance(activity).setAdId(id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
