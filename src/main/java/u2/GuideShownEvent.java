package u2;

/** Posted on the event bus when the onboarding guide shows. */
public final class GuideShownEvent {
}
