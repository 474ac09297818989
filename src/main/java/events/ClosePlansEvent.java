package events;

/** Closes the plan pages opened for one plan type when the user goes on to the medal list. */
public final class ClosePlansEvent {
}
