package event;

/** The user saved the own weekly plan. */
public final class PlanSavedEvent {
}
