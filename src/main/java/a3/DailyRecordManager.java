package a3;

/** Today's record of the daily page, kept in memory; a new empty one replaces it when the data is reset. */
public final class DailyRecordManager {
    public static final Companion Companion = new Companion();
    private static final DailyRecordManager INSTANCE = new DailyRecordManager();

    public Record record = new Record(null);

    public static final class Companion {
        private Companion() {
        }

        public DailyRecordManager getInstance() {
            return INSTANCE;
        }
    }

    /** The day's record; {@code data} is null for an empty one. */
    public static final class Record {
        public final Object data;

        public Record(Object data) {
            this.data = data;
        }
    }
}
