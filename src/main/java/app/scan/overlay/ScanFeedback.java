package app.scan.overlay;

/**
 * Marker interface with no members.
 */
public interface ScanFeedback {}
