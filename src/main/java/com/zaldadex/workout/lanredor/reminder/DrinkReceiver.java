/*
 * Handles a reminder broadcast by checking the water-plan reminders and then updating them,
 * through the LanreDor obtained for the given context.
 */
package com.zaldadex.workout.lanredor.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import wf.Logger;

import w6.LanreDor;

import z6.ReminderManager;

public final class DrinkReceiver extends BroadcastReceiver {
    public static final DrinkReceiver instance = new DrinkReceiver();

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null context or intent is ignored, since the LanreDor lookup needs a context.
        if (context == null || intent == null) {
            return;
        }
        Logger.tag("DrinkReceiver").d("check reminder");
        ReminderManager reminders = LanreDor.Companion.get(context).getReminders();
        reminders.check();
        reminders.update();
    }
}
