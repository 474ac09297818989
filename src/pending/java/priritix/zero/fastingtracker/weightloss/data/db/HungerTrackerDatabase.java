package priritix.zero.fastingtracker.weightloss.data.db;

import app.data.dao.FastingSessionDao;

import n2.k_2;

public abstract class HungerTrackerDatabase extends k_2 {
    public static volatile HungerTrackerDatabase instance;
    public static final HungerTrackerDatabase.Lock instanceLock = new HungerTrackerDatabase.Lock();

    public abstract FastingSessionDao getHungerDao();

    public static final class Lock {
    }
}
