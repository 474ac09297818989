package adlistener;

/** Stand-in for the ad mediation library, which no registry serves: it loads nothing, so no impression is ever told. */
public interface ImpressionListener {
}
