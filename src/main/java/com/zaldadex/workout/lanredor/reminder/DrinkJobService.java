/*
 * Runs the water-plan reminder check synchronously whenever the system job scheduler starts this
 * job.
 */
package com.zaldadex.workout.lanredor.reminder;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import wf.Logger;

import w6.LanreDor;

@TargetApi(21)
public final class DrinkJobService extends JobService {


    @Override
    public final boolean onStartJob(JobParameters params) {
        Logger.tag("DrinkJob").d("check reminder");
        LanreDor companion = LanreDor.Companion.get(getApplicationContext());
        companion.getReminders().check();
        // Returning false tells the scheduler the work already finished here, so no jobFinished
        // call is needed.
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        return false;
    }
}
