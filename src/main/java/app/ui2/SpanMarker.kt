package app.ui2

/** Where a marked part of a text starts and ends, once the markers are taken out. */
class SpanMarker(var start: Int) {
    var end: Int = 0
}
