/*
 * Callback that receives the index of a newly selected page.
 */
package app.loop.scroll;

public interface PageSelectedListener {
    void onPageSelected(int position);
}
