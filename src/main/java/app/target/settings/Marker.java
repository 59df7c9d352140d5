/*
 * Empty interface with no members; NoOpMarker implements it.
 */
package app.target.settings;

public interface Marker {
}
