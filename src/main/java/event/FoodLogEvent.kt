package event

/** Posted on the event bus when the food logs change, so that pages refresh their food tabs. */
class FoodLogEvent
