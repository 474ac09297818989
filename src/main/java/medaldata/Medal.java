package medaldata;

import java.io.Serializable;

/** A medal of the medal list: its id (challenge medals count from 1). */
public final class Medal implements Serializable {
    public final int id;

    public Medal(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
