package q1.g.a.t.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoolsTest {
    static class Item implements a.d {
        final d.b verifier = new d.b();

        @Override
        public d g() {
            return verifier;
        }
    }

    @Test
    public void poolHandsOutTakesBackAndRefusesUseAfterRelease() {
        p.g.k.c<Item> pool = a.a(1, Item::new);
        Item item = pool.a();
        item.g().a();
        assertTrue(pool.a(item));
        try {
            item.g().a();
            fail("released item passed its check");
        } catch (IllegalStateException e) {
            assertEquals("Already released", e.getMessage());
        }
        assertSame(item, pool.a());
        item.g().a();
        assertNotSame(item, pool.a());
    }

    @Test
    public void listPoolClearsReleasedLists() {
        p.g.k.c<List<String>> pool = a.a();
        List<String> list = pool.a();
        list.add("x");
        pool.a(list);
        assertSame(list, pool.a());
        assertTrue(list.isEmpty());
    }
}
