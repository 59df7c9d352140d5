/*
 * Holds one language's offline message and forced-upgrade title and message; any of them may be
 * null.
 */
package e.a.a.a.maintenance.model;

public class LocalizedMessage {
    public String offlineMessage;
    public String versionsTitle;
    public String versionsMessage;
}
