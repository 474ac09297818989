package repository

/**
 * A source of results, as the guide's ResultIgnoringCallback takes one of its results. Gap of the
 * first commit (no file holds it), written from that caller: it reads nothing of the result.
 */
class ResultSource {
    /** One result of the source. */
    class Result
}
