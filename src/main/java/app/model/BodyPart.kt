/*
 * A body-part enum whose only constant is DEFAULT.
 */
package app.model

enum class BodyPart {
    DEFAULT
}
