/*
 * Base adapter that keeps the visible rows in items and, once filtering has run, the full list in
 * filteredItems. The first filter pass copies items into filteredItems. After that, clear, addAll
 * and sort change only the full list, and the rows on screen change only when a filter publishes
 * results. Writers and the filter's reads of the full list synchronize on lock. Each writer
 * refreshes only while notifyEnabled is set, and notifyDataSetChanged sets that flag back to true.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements filtering for items in the list view
 */
public abstract class FilterableListAdapter<T> extends BaseAdapter implements Filterable {
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    public FilterableListAdapter.ListFilter filter;
    /**
     * A caller can set this to false to skip the next refresh from clear, addAll or sort; any
     * later notifyDataSetChanged call turns it back on.
     */
    public boolean notifyEnabled = true;
    /**
     * Null until the first filter pass; after that it holds the full list and items holds only the
     * matches.
     */
    public ArrayList<T> filteredItems;
    public List<T> items;
    public Context context;

    public final Object lock = new Object();

    public FilterableListAdapter(Context ctx) {
        this.items = new ArrayList<T>();
        this.context = ctx;
    }

    /**
     * Before any filtering this empties items directly. Afterwards it empties only the full list,
     * so the rows on screen stay until the filter runs again.
     */
    public void clear() {
        synchronized (lock) {
            if (filteredItems != null) {
                filteredItems.clear();
            } else {
                items.clear();
            }
        }

        if (notifyEnabled) {
            this.notifyDataSetChanged();
        }
    }

    public void addAll(Collection<? extends T> source) {
        synchronized (lock) {
            if (filteredItems != null) {
                filteredItems.addAll(source);
            } else {
                items.addAll(source);
            }
        }
        if (notifyEnabled) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Sort items in the adapter
     */
    public void sort(Comparator<? super T> comparator) {
        synchronized (lock) {
            Collections.sort(filteredItems != null ? filteredItems : items, comparator);
        }
        if (notifyEnabled) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Count and items come from the filtered view, not from the full list.
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ListFilter();
        }
        return filter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Re-enables the notifyEnabled flag after every refresh
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        notifyEnabled = true;
    }

    /**
     * Filters list items by a search keyword matching the start of the text or of any word in it.
     */
    public class ListFilter extends Filter {
        @SuppressWarnings("unchecked")
        @Override
        public FilterResults performFiltering(CharSequence keyword) {
            final FilterResults results = new FilterResults();
            ArrayList<T> fltrd;

            if (filteredItems == null) {
                synchronized (lock) {
                    filteredItems = new ArrayList<T>(items);
                }
            }

            // no keyword, roll back to the initial state
            if (keyword == null || keyword.length() == 0) {
                synchronized (lock) {
                    fltrd = new ArrayList<T>(filteredItems);
                }
            } else {
                // there is a keyword. perform item enumeration and pick up pieces
                final String searchKeyword = keyword.toString().toLowerCase();

                ArrayList<T> items = null;
                synchronized (lock) {
                    items = new ArrayList<T>(filteredItems);
                }
                fltrd = new ArrayList<T>();
                for (Object item : items) {
                    // match the start of the whole text
                    String str = item.toString().toLowerCase();
                    if (str.startsWith(searchKeyword)) {
                        fltrd.add((T) item);
                    } else {
                        // if nothing found try to split into the words
                        String[] words = str.split(" ");
                        final int wordCount = words.length;
                        for (int i = 0; i < wordCount; i++) {
                            if (words[i].startsWith(searchKeyword)) {
                                fltrd.add((T) item);
                                break;
                            }
                        }
                    }
                }
            }

            results.values = fltrd;
            results.count = fltrd.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and makes the result list the visible items. A zero count
            // invalidates the list instead of only refreshing it.
            FilterableListAdapter.this.items = (List<T>) results.values;
            if (results.count > 0) {
                FilterableListAdapter.this.notifyDataSetChanged();
            } else {
                FilterableListAdapter.this.notifyDataSetInvalidated();
            }
        }
    }
}
