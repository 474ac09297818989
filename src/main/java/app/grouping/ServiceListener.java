package app.grouping;

/**
 * The grouping service's binder converter that GroupingServiceClient hands to its service connection.
 * Gap of the first commit, written from its caller (only created there; the connection is never made,
 * as the stand-in finds no Play Store service).
 */
public final class ServiceListener {
}
