/*
 * Hashes a string's UTF-8 bytes and keeps only the leading bitLength bits, right-aligned in the
 * smallest whole number of bytes.
 */
package ads.render;

import java.nio.charset.Charset;
import java.security.MessageDigest;

@Keep
public class TruncatedDigest extends HashProvider {
  public final int bitLength;
  public final int byteLength;
  public MessageDigest digest;

  public TruncatedDigest(final int bitLength) {
    // Rounds up to whole bytes: 12 bits gives 2 bytes, 16 gives 2 and 17 gives 3.
    this.byteLength = bitLength / 8 + (bitLength % 8 > 0 ? 1 : 0);
    this.bitLength = bitLength;
  }

  @Override
  public byte[] hash(final String s) {
    // The digest field is shared state, so the whole computation runs under the inherited lock.
    synchronized (this.lock) {
      this.digest = this.getMessageDigest();
      if (this.digest == null) {
        // When no digest is available the result is an empty array, not an exception.
        return new byte[0];
      }
      this.digest.reset();
      this.digest.update(s.getBytes(Charset.forName("UTF-8")));
      final byte[] array = this.digest.digest();
      int n;
      if (array.length > this.byteLength) {
        n = this.byteLength;
      } else {
        n = array.length;
      }
      final byte[] array2 = new byte[n];
      System.arraycopy(array, 0, array2, 0, array2.length);
      int n2;
      // Runs only when bitLength is not a multiple of 8. For 12 bits and a digest starting AB CD,
      // the kept bytes pack to 0xABCD, the shift by 4 gives 0xABC, and writing back from the last
      // byte gives 0A BC.
      if (this.bitLength % 8 > 0) {
        long n3 = 0L;
        for (int i = 0; i < array2.length; ++i) {
          long n4;
          if (i > 0) {
            n4 = n3 << 8;
          } else {
            n4 = n3;
          }
          n3 = (n4 + ((long) array2[i] & 0xFFL));
        }
        n2 = this.byteLength - 1;
        // Shift out the surplus low bits so only the leading bitLength bits remain.
        long n5 = n3 >>> 8 - this.bitLength % 8;
        while (true) {
          n3 = n5;
          if (n2 < 0) {
            break;
          }
          array2[n2] = (byte) (0xFFL & n3);
          n5 = (n3 >>> 8);
          --n2;
        }
      }
      return array2;
    }
  }
}
