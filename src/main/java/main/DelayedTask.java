package main;

import org.greenrobot.eventbus.EventBus;

import events.StartServiceEvent;

/** Run a moment after the main screen opened from the guide: starts the fasting service. */
public final class DelayedTask implements Runnable {
    @Override
    public void run() {
        EventBus.getDefault().post(new StartServiceEvent());
    }
}
