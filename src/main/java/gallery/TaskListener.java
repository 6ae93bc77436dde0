/*
 * Receives a single completion signal, onDone, which carries no result value.
 */
package gallery;

public interface TaskListener<T> {

    void onDone();

}
