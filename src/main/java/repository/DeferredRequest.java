package repository;

import java.util.ArrayList;

import app.repository.MedalManager;
import kotlin.jvm.functions.Function2;

/** A page's wait for the medal progress: once the medals know the longest fast, the page gets it and its medals brought up to date. */
public final class DeferredRequest implements Runnable {
    public final MedalManager repository;
    public final Function2 callback;
    public final long duration;
    public final ArrayList<MedalManager.MedalItem> items;

    public DeferredRequest(MedalManager repository, Function2 callback, long duration, ArrayList<MedalManager.MedalItem> items) {
        this.repository = repository;
        this.callback = callback;
        this.duration = duration;
        this.items = items;
    }

    @Override
    public void run() {
        MedalManager.CachedResult cached = repository.cachedResult;
        callback.invoke(cached.timestamp, repository.buildMedals(duration, cached, items));
    }
}
