/*
 * Receives either a selected item position or a cancellation.
 */
package callback;

public interface SelectionListener {
    void onItemSelected(int position);
    void onCancel();
}
