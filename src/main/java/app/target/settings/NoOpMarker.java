/*
 * Implements Marker without adding any fields or methods.
 */
package app.target.settings;

public class NoOpMarker implements Marker {
}
