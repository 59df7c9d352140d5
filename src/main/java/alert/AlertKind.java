package alert;

/**
 * Abstraction of possible alert screen types
 */
public interface AlertKind {
}
