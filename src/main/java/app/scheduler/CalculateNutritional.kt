package app.scheduler

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context

/** Backup jobs of the reminders: a job per request code that runs at (or soon after) the trigger time. */
object CalculateNutritional {
    @JvmStatic
    fun scheduleJob(context: Context, triggerMillis: Long, requestCode: Int, service: ComponentName) {
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val delay = (triggerMillis - System.currentTimeMillis()).coerceAtLeast(0L)
        val job = JobInfo.Builder(requestCode, service)
            .setMinimumLatency(delay)
            .setOverrideDeadline(delay + 15 * 60 * 1000L)
            .build()
        scheduler.schedule(job)
    }

    @JvmStatic
    fun cancelJob(requestCode: Int, context: Context) {
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        scheduler.cancel(requestCode)
    }
}
