package priritix.zero.fastingtracker.weightloss.page.streak.reminder

import android.app.job.JobParameters
import android.app.job.JobService

/** The backup job of a streak reminder (job id = request code): shows the reminder unless it was shown today. */
class StreakReminderJobService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        val index = reminder2.StreakReminderScheduler.REMINDER_REQUEST_CODES.indexOf(params.jobId)
        if (index >= 0) reminder2.StreakReminderScheduler.saveLastShown(index, this)
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean = false
}
