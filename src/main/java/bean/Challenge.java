package bean;

import app.model.ChallengeConfig;

/** A challenge of the challenge list: its id and its definition. */
public final class Challenge {
    public final int id;
    public final ChallengeConfig config;

    public Challenge(ChallengeConfig config) {
        this.config = config;
        this.id = config.getId();
    }

    /** The challenge's level, as the list's reports name it: its id. */
    public int getLevel() {
        return id;
    }
}
