package ads.render;

import com.google.android.gms.internal.zzag;
import com.google.android.gms.internal.zzbxt;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import shaded.ads.sdk.client.common.util.Base64Codec;

public final class CryptoUtils {
    public static final Object digestLock = new Object();
    public static final Object initLock = new Object();
    /**
     * A latch used to check if the digest initialization is complete so it can be used.
     */
    public static CountDownLatch digestReadyLatch = new CountDownLatch(1);
    /**
     * Indicates that the digest init task has started.
     */
    public static boolean initStarted;
    /**
     * The MD5 digest instance, set by {@link DigestInitTask}.
     */
    public static MessageDigest md5Digest;

    public static String encryptAndEncodeProto(zzag.zza protoToEncode, String costType, boolean singleBlock)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] bytes;
        byte[] serialized = zzbxt.zzf(protoToEncode);
        if (singleBlock) {
            bytes = encryptBlock(serialized, costType, true);
        } else {
            bytes = encryptChunked(serialized, costType);
        }
        return Base64Codec.encode(bytes, true);
    }

    public static String encryptString(String data, String costType, boolean queryEncoded) {
        boolean useProtobuf = AdFlags.singleBlockEncryption.get();
        byte[] bytes = buildRequestBytes(data, costType, queryEncoded, useProtobuf);
        if (bytes != null) {
            return Base64Codec.encode(bytes, true);
        }
        return Integer.toString(7);
    }

    /**
     * Encrypt data block by block, chunked into 255-byte pieces.
     *
     * @param data the data to be encrypted
     * @param key  the encryption key
     * @return the serialized encrypted chunks with the MD5 hash of the data
     * @throws NoSuchAlgorithmException     if the MD5 digest is not available
     * @throws UnsupportedEncodingException if the key cannot be encoded as UTF-8
     */
    public static byte[] encryptChunked(byte[] data, String key)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        Vector<byte[]> chunks = null;
        if (data != null && data.length > 0) {
            int chunkCount = (data.length + 255 - 1) / 255;
            final int chunkSize = 255;
            chunks = new Vector<byte[]>();
            for (int i = 0; i < chunkCount; ++i) {
                try {
                    int offset = i * chunkSize;
                    chunks.add(Arrays.copyOfRange(data, offset,
                            data.length - offset > chunkSize ? offset + chunkSize : data.length));
                } catch (IndexOutOfBoundsException e) {
                    chunks = null;
                    break;
                }
            }
        }
        if (chunks != null && chunks.size() != 0) {
            zzag.zzf chunkedProto = new zzag.zzf();
            chunkedProto.zzcA = new byte[chunks.size()][];
            int chunkNumber = 0;
            for (byte[] chunk : chunks) {
                byte[] encrypted = encryptBlock(chunk, key, false);
                chunkedProto.zzcA[chunkNumber++] = encrypted;
            }
            chunkedProto.zzcv = computeMd5(data);
            return zzbxt.zzf(chunkedProto);
        } else {
            return encryptBlock(
                    zzbxt.zzf(createSizedProto(4096L)), key,
                    true);
        }
    }


    /**
     * @param slotId       The ad unit id.
     * @param query        The ad request query.
     * @param queryEncoded Whether the query is already encoded and is only decoded, not encrypted.
     * @param singleBlock  Whether the query is encrypted as a single block instead of in chunks.
     * @return The serialized request, which contains the query either encrypted or as given,
     * or null if encoding fails.
     */
    public static byte[] buildRequestBytes(String slotId, String query, boolean queryEncoded,
                                           boolean singleBlock) {
        try {
            zzag.zzc request = new zzag.zzc();
            byte[] slotBytes = slotId.length() < 3 ? slotId.getBytes("ISO-8859-1") : Base64Codec.decode(slotId, true);
            request.zzct = slotBytes;
            byte[] queryBytes;
            if (queryEncoded) {
                queryBytes = query.length() < 3 ? query.getBytes("ISO-8859-1")
                        : Base64Codec.decode(query, true);
            } else if (query == null || query.length() == 0) {
                byte[] emptyMarker = Integer.toString(5).getBytes("ISO-8859-1");
                queryBytes = emptyMarker;
            } else {
                byte[] bytes = query.getBytes("ISO-8859-1");
                byte[] encrypted = singleBlock ?
                        encryptBlock(bytes, null, true) : encryptChunked(bytes, null);
                queryBytes = Base64Codec.decode(Base64Codec.encode(encrypted, true), true);
            }
            request.zzcu = queryBytes;
            return zzbxt.zzf(request);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Encrypts {@code bytes} into a single 256-byte block. Input longer than a block is replaced
     * by a serialized marker proto.
     *
     * @param bytes    The bytes to be encrypted.
     * @param key      The encryption key, or null for none.
     * @param withHash Whether the block starts with the MD5 hash of the padded data; this leaves
     *                 239 bytes for data instead of 255.
     * @return The encrypted 256-byte block.
     * @throws NoSuchAlgorithmException     If the MD5 digest is not available.
     * @throws UnsupportedEncodingException If the key cannot be encoded as UTF-8.
     */
    public static byte[] encryptBlock(byte[] bytes, String key, boolean withHash)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] byteArray;
        // A block holds one length byte followed by the data, padded with random bytes.
        // With a hash, the 16-byte MD5 digest is put in front, so the data gets 16 bytes less.
        int blockSize = 255;
        if (withHash) {
            blockSize = 239;
        }
        if (bytes.length > blockSize) {
            bytes = zzbxt.zzf(createSizedProto(4096L));
        }
        if (bytes.length < blockSize) {
            byte[] padding = new byte[(blockSize - bytes.length)];
            new SecureRandom().nextBytes(padding);
            byteArray = ByteBuffer.allocate(blockSize + 1).put((byte) bytes.length).put(bytes).put(
                    padding).array();
        } else {
            byteArray = ByteBuffer.allocate(blockSize + 1).put((byte) bytes.length).put(
                    bytes).array();
        }
        if (withHash) {
            byteArray = ByteBuffer.allocate(256).put(computeMd5(byteArray)).put(byteArray).array();
        }
        byte[] output = new byte[256];
        CipherPipeline pipeline = new CipherPipeline();
        for (CipherPipeline.Stage stage : pipeline.stages) {
            stage.apply(byteArray, output);
        }
        // With a key, XOR the block with an RC4 keystream.
        if (key != null && key.length() > 0) {
            if (key.length() > 32) {
                key = key.substring(0, 32);
            }
            byte[] keyBytes = key.getBytes("UTF-8");
            byte[] state = new byte[256];
            for (int n = 0; n < 256; n++) {
                state[n] = (byte) n;
            }
            int j = 0;
            for (int i = 0; i < 256; i++) {
                j = (j + state[i] + keyBytes[i % keyBytes.length]) & 255;
                byte swap = state[i];
                state[i] = state[j];
                state[j] = swap;
            }
            int x = 0;
            int y = 0;
            for (int k = 0; k < 256; k++) {
                x = (x + 1) & 255;
                y = (y + state[x]) & 255;
                byte swap = state[x];
                state[x] = state[y];
                state[y] = swap;
                output[k] = (byte) (output[k] ^ state[(state[x] + state[y]) & 255]);
            }
        }
        return output;
    }

    /**
     * Calculates and returns an MD5 hash of the data.
     *
     * @param data The data to be calculated.
     * @return The MD5 hash of the data.
     * @throws NoSuchAlgorithmException if the MD5 digest is unavailable or not ready within two
     *                                  seconds.
     */
    public static byte[] computeMd5(byte[] data) throws NoSuchAlgorithmException {
        // The digest is created on a background thread; wait up to two seconds for it.
        synchronized (digestLock) {
            startDigestInit();
            MessageDigest availableDigest = null;
            boolean isDigestReady = false;
            try {
                isDigestReady = digestReadyLatch.await(2L, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            // Use the digest only once its initialization has finished.
            if (isDigestReady && md5Digest != null) {
                availableDigest = md5Digest;
            }
            if (availableDigest == null) {
                throw new NoSuchAlgorithmException("Cannot compute hash");
            }
            availableDigest.reset();
            availableDigest.update(data);
            return md5Digest.digest();
        }
    }

    public static zzag.zza createSizedProto(long value) {
        zzag.zza proto = new zzag.zza();
        proto.zzbt = value;
        return proto;
    }

    public static final class DigestInitTask implements Runnable {
        @Override
        public void run() {
            try {
                md5Digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
            } finally {
                digestReadyLatch.countDown();
            }
        }
    }

    public static void startDigestInit() {
        synchronized (initLock) {
            if (!initStarted) {
                initStarted = true;
                new Thread(new DigestInitTask()).start();
            }
        }
    }
}
