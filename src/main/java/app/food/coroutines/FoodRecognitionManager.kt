package app.food.coroutines

import android.content.Context
import android.content.Intent
import app.model.DiaryEntry
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import priritix.zero.fastingtracker.weightloss.service.FoodRecognizeService
import kotlin.coroutines.CoroutineContext

/** The queue of food photos waiting to be recognized, run by FoodRecognizeService. */
object FoodRecognitionManager {
    /** Entries (by time) whose recognition waits or runs. */
    @JvmField
    val pendingIds = HashSet<Long>()

    /** Whether a recognition runs now. */
    @JvmStatic
    var isBusy = false

    /** Entries whose photo waits for recognition, and the one (by time) being recognized, with its job. */
    @JvmField
    val waitingQueue = ConcurrentLinkedDeque<DiaryEntry>()

    @JvmField
    var activeFoodId: Long? = null

    @JvmField
    var recognizeJob: Job? = null

    /** Entries whose result waits to be synced, and the one (by time) being synced, with its job. */
    @JvmField
    val pendingQueue = ConcurrentLinkedDeque<DiaryEntry>()

    @JvmField
    var activeFixId: Long? = null

    @JvmField
    var syncJob: Job? = null

    /** Whether nothing waits or runs (the service may stop). */
    @JvmField
    var ready = true

    /** Where the recognition work runs. */
    @JvmField
    val workContext: CoroutineContext = Dispatchers.IO

    @JvmStatic
    fun log(message: String) {
        FoodRecognizeService.ServiceHelper.log(message)
    }

    /** Queues the entry [entryTime] again and (re)starts the recognition service; [source] says who asked. */
    suspend fun retryRecognition(context: Context, entryTime: Long, source: String) {
        pendingIds.add(entryTime)
        log("retry $entryTime $source")
        withContext(Dispatchers.Main) {
            context.startService(Intent(context, FoodRecognizeService::class.java))
        }
    }
}
