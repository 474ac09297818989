/*
 * Declares an empty final class with no fields or methods.
 */
package app.repository;

public final class EmptyMarker{
}
