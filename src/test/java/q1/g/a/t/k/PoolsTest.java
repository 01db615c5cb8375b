package q1.g.a.t.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Glide's object pools: hand out, take back, refuse reuse after release and a double release. */
@RunWith(RobolectricTestRunner.class)
public class PoolsTest {
  static final class Item implements a.d {
    final d.b state = new d.b();

    @Override
    public d g() {
      return state;
    }
  }

  @Test
  public void factoryPoolReusesReleasedItemsAndRefusesUseAfterRelease() {
    p.g.k.c<Item> pool = a.a(1, Item::new);
    Item item = pool.a();
    item.g().a();
    assertTrue(pool.a(item));
    IllegalStateException used = assertThrows(IllegalStateException.class, () -> item.g().a());
    assertEquals("Already released", used.getMessage());
    assertThrows(IllegalStateException.class, () -> pool.a(item));

    assertSame(item, pool.a());
    item.g().a();
    assertTrue(pool.a(item));
    assertFalse(pool.a(new Item()));
  }

  @Test
  public void listPoolClearsReleasedLists() {
    p.g.k.c<List<String>> pool = a.a();
    List<String> list = pool.a();
    list.add("x");
    pool.a(list);
    assertTrue(list.isEmpty());
    assertSame(list, pool.a());
  }
}
