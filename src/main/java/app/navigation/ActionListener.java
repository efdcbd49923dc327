/*
 * Callback for tab selection, tab changes and cancellation, passing tab positions.
 */
package app.navigation;

public interface ActionListener {
    void onTabSelected(int position, boolean done);
    void onCancel();
    void onTabChanged(boolean anim, int tabPos);
}
