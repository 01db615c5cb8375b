/*
 * Empties each list as it is released, so a reused list starts with no elements.
 */
package q1.g.a.t.k;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {
    @Override
    public void reset(Object o) {
        List list = (List) o;
        list.clear();
    }
}
