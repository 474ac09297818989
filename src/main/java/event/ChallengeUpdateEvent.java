package event;

/** Posted on the EventBus when the user's challenge changed (left, finished or joined again): challenge views reload it. */
public final class ChallengeUpdateEvent {
}
