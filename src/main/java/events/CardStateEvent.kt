package events

/** EventBus event: a card on the daily page changed its state; the page rebuilds its list. */
class CardStateEvent
