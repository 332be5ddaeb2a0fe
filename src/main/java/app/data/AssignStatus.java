/*
 * Fragment observers switch on these three values to show progress, handle data or report a
 * failure.
 */
package app.data;

/**
 * The state of a request that a Resource2 reports.
 */
public enum AssignStatus {
    SUCCESS,
    ERROR,
    LOADING
}
