package p3;

import androidx.recyclerview.widget.LinearSnapHelper;

/** Snaps the fasting-status row so that one stage stands in the middle. */
public final class StatusSnapHelper extends LinearSnapHelper {
}
