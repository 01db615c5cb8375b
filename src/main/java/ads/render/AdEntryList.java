/*
 * Keeps an ordered list of pending load tasks and finds one by the web view that holds it.
 * markDisplayed uses that lookup to flag the matching task's delegate.
 */
package ads.render;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@Keep
public class AdEntryList implements Iterable<PendingLoadTask> {
    public final List<PendingLoadTask> entries = new LinkedList<PendingLoadTask>();

    public AdEntryList() {
    }

    /**
     * Compares by reference, not equals, and returns the first task whose container is this exact
     * view, or null when none matches.
     */
    public final PendingLoadTask findEntry(final AdWebView view) {
        for (final PendingLoadTask pendingLoadTask : this) {
            if (pendingLoadTask.adContainer == view) {
                return pendingLoadTask;
            }
        }
        return null;
    }

    /**
     * Returns false and changes nothing when no task matches. The delegate must be a LoadDelegate
     * or the cast throws.
     */
    public boolean markDisplayed(final AdWebView view) {
        final PendingLoadTask entry = this.findEntry(view);
        if (entry != null) {
            ((LoadDelegate) entry.delegate).displayed = true;
            return true;
        }
        return false;
    }

    @Override
    public Iterator<PendingLoadTask> iterator() {
        return this.entries.iterator();
    }
}
