/*
 * Checks a thread-safe factory pool of capacity one and a list pool. Item is poolable through a
 * default state verifier. Release and acquire mark the item released or in use, which
 * throwIfReleased checks.
 */
package q1.g.a.t.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Glide's object pools: hand out, take back, refuse reuse after release and a double release. */
@RunWith(RobolectricTestRunner.class)
public class PoolsTest {
  static final class Item implements FactoryPools.Poolable {
    final StateVerifier.DefaultStateVerifier state = new StateVerifier.DefaultStateVerifier();

    @Override
    public StateVerifier getVerifier() {
      return state;
    }
  }

  @Test
  public void factoryPoolReusesReleasedItemsAndRefusesUseAfterRelease() {
    Pools.Pool<Item> pool = FactoryPools.threadSafe(1, Item::new);
    Item item = pool.acquire();
    item.getVerifier().throwIfReleased();
    assertTrue(pool.release(item));
    IllegalStateException used = assertThrows(IllegalStateException.class, () -> item.getVerifier().throwIfReleased());
    assertEquals("Already released", used.getMessage());
    // Releasing an already released item throws rather than pooling it twice.
    assertThrows(IllegalStateException.class, () -> pool.release(item));

    // The one pooled item comes back and is marked in use again.
    assertSame(item, pool.acquire());
    item.getVerifier().throwIfReleased();
    assertTrue(pool.release(item));
    // The pool already holds item and has room for only one, so a new Item is refused and release
    // returns false.
    assertFalse(pool.release(new Item()));
  }

  @Test
  public void listPoolClearsReleasedLists() {
    Pools.Pool<List<String>> pool = FactoryPools.threadSafeList();
    List<String> list = pool.acquire();
    list.add("x");
    pool.release(list);
    // Release empties the list before pooling it, so a reused list never carries old entries.
    assertTrue(list.isEmpty());
    assertSame(list, pool.acquire());
  }
}
