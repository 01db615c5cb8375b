/*
 * Creates the fresh, empty ArrayList instances that the pooled list factory hands out.
 */
package q1.g.a.t.k;

import java.util.ArrayList;

public class ListFactory implements FactoryPools.Factory {
    @Override
    public Object create() {
        return new ArrayList();
    }
}
