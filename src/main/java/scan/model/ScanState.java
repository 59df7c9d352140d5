/*
 * Four scan progress states, from not scanning through scanned to done.
 */
package scan.model;

public enum ScanState {
    NOT_SCANNING, IN_PROGRESS, SCANNED, DONE
}
