package model;

import app.model.ChallengeModel;

/** The challenge that the user runs: its id and its stored record. */
public final class ChallengeProgress {
    public final int challengeId;
    public final ChallengeModel record;

    public ChallengeProgress(ChallengeModel record) {
        this.record = record;
        this.challengeId = record.getChallengeId();
    }
}
