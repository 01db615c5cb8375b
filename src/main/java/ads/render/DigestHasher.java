/*
 * Turns a space-separated string into a short digest. Each word is hashed with AdLog.hashString
 * and packed into bytes. Those bytes go through the MessageDigest from getDigest, and the result
 * is cut to at most 4 bytes.
 */
package ads.render;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

@Keep
public class DigestHasher extends HashAlgorithm {
	public MessageDigest digest;

	@Override
	public byte[] hash(String input) {
		byte[] bytes;
		String[] parts = input.split(" ");
        // One word keeps all 4 bytes of its hash, little-endian; 2 to 4 words keep 2 bytes each; 5
        // or more keep 1 byte each. For example, 3 words give 6 input bytes.
        if (parts.length == 1) {
			int signed = AdLog.hashString(parts[0]);
			ByteBuffer buffer = ByteBuffer.allocate(4);
			buffer.order(ByteOrder.LITTLE_ENDIAN);
			buffer.putInt(signed);
		    bytes = buffer.array();
        } else if (parts.length < 5) {
            bytes = new byte[(parts.length * 2)];
            for (int i = 0; i < parts.length; i++) {
                int signed = AdLog.hashString(parts[i]);
                // fold the high 16 bits onto the low 16 bits
                short unsigned = (short) ((signed & ~0xffff) >> 16 ^ 0xffff & signed);
                // The folded value is stored low byte first.
                bytes[i * 2] = (byte) unsigned;
                bytes[(i * 2) + 1] = (byte) (unsigned >> 8);
            }
        } else {
          bytes = new byte[parts.length];
          for (int i = 0; i < parts.length; i++) {
                int signed = AdLog.hashString(parts[i]);
				// xor all four bytes of the value together
				bytes[i] = (byte) ((signed & ~0xffffff) >> 24 ^
					(signed & 0xff ^ (0xff00 & signed) >> 8 ^ (0xff0000 & signed) >> 16));
            }
        }
		digest = getDigest();
		// The digest is reset, fed and read under lock so that its state is not mixed between
		// calls.
		synchronized (lock) {
			// When no digest is available, the result is an empty array.
			if (digest == null) {
				return new byte[0];
			}
			digest.reset();
			digest.update(bytes);
			byte[] digestBytes = digest.digest();

			// For example, a 32-byte digest keeps its first 4 bytes, while a digest shorter than 4
			// bytes is kept whole.
			int truncatedLength = digestBytes.length > 4 ? 4 : digestBytes.length;
			byte[] result = new byte[truncatedLength];
			System.arraycopy(digestBytes, 0, result, 0, truncatedLength);
			return result;
		}
	}
}
