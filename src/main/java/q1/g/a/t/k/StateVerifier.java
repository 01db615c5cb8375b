package q1.g.a.t.k;

/**
 * The private constructor means only nested subclasses such as DefaultStateVerifier can extend this.
 */
public abstract class StateVerifier {
  private StateVerifier() {}

// ---------------------------------------------
  // PUBLIC METHODS
  // ---------------------------------------------

  public abstract void throwIfReleased();

 // ---------------------------------------------
  // PUBLIC CLASS
  // ---------------------------------------------

  public static class DefaultStateVerifier extends StateVerifier {
   // ---------------------------------------------
    // PUBLIC VARIABLES
    // ---------------------------------------------

    public volatile boolean isReleased;

    // ---------------------------------------------
    // PUBLIC METHODS
    // ---------------------------------------------

    @Override
    public void throwIfReleased() {
      // Throws once the item is marked released, catching use of an item after it went back to the
      // pool.
      if (isReleased) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
