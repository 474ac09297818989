package adapter;

import bean.Challenge;

/** A row of the challenge list: the challenge, and whether it is the one that the user runs. */
public final class ChallengeItem {
    public final Challenge challenge;
    public final boolean running;

    public ChallengeItem(Challenge challenge, boolean running) {
        this.challenge = challenge;
        this.running = running;
    }
}
