package ad.helper

/** An ad source that requests a plain ad from one ad unit. */
class TabType(val adUnitId: String?)

/** An ad source that requests an ad for a given position from one ad unit. */
class BaseResourceDownload(val adUnitId: String?)

/** An ad source that requests a native ad from one ad unit. */
class ChartCallback(val adUnitId: String?)

/** Where on the screen a positioned ad stands; [position] is the value the request carries. */
class AdPosition(val position: String)

/** An ad unit that app/ads/AdRequestsKt adds a full-screen or native request for. */
class AdUnitConfig(val adUnitId: String?)
