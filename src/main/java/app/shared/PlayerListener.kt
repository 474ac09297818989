package app.shared

/** A listener of a media player (`app/deeplink/bridge/DynamicLinkHelper` is handed one as an event). */
interface PlayerListener
