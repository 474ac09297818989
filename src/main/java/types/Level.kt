package types

/** A level picked on a level scale; [value] is its place on the scale. */
enum class Level(val value: Int) {
    HIGH(2),
}
