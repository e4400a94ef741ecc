/*
 * Marker type with no methods; implementing it adds no behavior.
 */
package app.media.listeners;

public interface Selectable {
}
