/*
 * Declares an empty marker interface with no methods to implement.
 */
package data.tasks;

public interface TaskMarker {
}
