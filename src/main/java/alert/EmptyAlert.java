package alert;

/**
 * An alert kind without data
 */
public final class EmptyAlert implements AlertKind {
}
