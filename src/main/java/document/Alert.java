/*
 * Contract for an alert that exposes its message text.
 */
package document;

public interface Alert {
    String getMessage();
}
