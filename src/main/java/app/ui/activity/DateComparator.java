/*
 * Orders BalanceItem objects newest first by comparing the right-hand item's date against the
 * left-hand one's, which reverses the natural date order.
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
        // newest date first; -1 when a date is missing
        try {
            result = rval.date.compareTo(lval.date);
        } catch (Exception e) {
        }
        return result;
    }
}
