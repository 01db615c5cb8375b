/*
 * Raw comparator that casts both arguments to BalanceItem so balance lists can be sorted by date.
 */
package app.ui.activity;

import java.util.Comparator;

import app.veldavex.sdk.models.BalanceItem;

public class DateComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        BalanceItem lval = (BalanceItem) lhs;
        BalanceItem rval = (BalanceItem) rhs;
        int result = -1;
        // newest date first; items without a date go last
        try {
            result = rval.date.compareTo(lval.date);
        } catch (Exception e) {
            // Reached when a date is null and compareTo throws. A dated left item gives -1, a
            // dated right item gives 1, and two undated items tie at 0.
            result = lval.date != null ? -1 : rval.date != null ? 1 : 0;
        }
        return result;
    }
}
