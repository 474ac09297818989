package priritix.zero.fastingtracker.weightloss.data.db;

import m1.d0_2;

import dao.BodyDatabaseDao;

public abstract class BodyDatabase extends d0_2 {
    public static volatile BodyDatabase INSTANCE;
    public static final Companion Companion = new Companion();

    public abstract BodyDatabaseDao getBodyDao();

    public static final class Companion {}
}
