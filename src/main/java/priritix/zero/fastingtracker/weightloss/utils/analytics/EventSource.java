package priritix.zero.fastingtracker.weightloss.utils.analytics;

/** The guide page an event comes from; its name, in lower case, is the page's event name. */
public enum EventSource {
    FIRST_MEAL,
    LAST_MEAL,
    FAMILIARITY,
    HEALTH_CONCERNS,
    GENDER,
    GOAL,
    LOSEWEIGHT_GOAL,
    HEALTH_GOAL,
    HEIGHT,
    WEIGHT
}
