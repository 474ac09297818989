package priritix.zero.fastingtracker.weightloss.data.db;

import m1.d0_2;

import dao.ChallengeDatabaseDao;

public abstract class ChallengeDatabase extends d0_2 {
    public static volatile ChallengeDatabase INSTANCE;
    public static final Companion Companion = new Companion();

    public abstract ChallengeDatabaseDao getChallengeDao();

    public static final class Companion {}
}
