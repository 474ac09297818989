package history;

import java.io.Serializable;

/** One entry of the hunger log. */
public class HistoryRecord implements Serializable {
    /** When the entry was logged, in milliseconds since the epoch. */
    public long timestamp;

    public HistoryRecord(long timestamp) {
        this.timestamp = timestamp;
    }
}
