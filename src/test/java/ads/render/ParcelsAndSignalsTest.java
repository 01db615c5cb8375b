/*
 * Checks four things. Each parcelable class survives a write-and-read round trip through a
 * creator. Collected click signals come back as an RC4-encrypted, base64 block that carries an MD5
 * of its own body. The adapter-name probe returns one value for the lists it is given. Reflective
 * signal tasks copy what this class's fixture methods return into a signals object. The static
 * fixture methods below are the targets those tasks look up by class and method name, and
 * fetchedFresh records the flag the config task passed. Tests that fill static caches null them at
 * the end so later tests start empty.
 */
package ads.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.view.MotionEvent;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.internal.zzae;
import com.google.android.gms.internal.zzag;
import com.google.android.gms.internal.zzbxt;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shaded.ads.sdk.client.common.util.Base64Codec;

@RunWith(RobolectricTestRunner.class)
public class ParcelsAndSignalsTest {
    /**
     * Robolectric's application context, used here for the cache directory, the package name and
     * as the context each signal class receives.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * The creator may belong to another class than the written object, so a reader that knows
     * fewer or other fields can be tested. The position check proves the creator consumed every
     * byte, including fields it does not know; a creator that stopped early fails here.
     */
    static Object readBack(zza written, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Writing left the position at the end; without the rewind the creator would read from
        // there and find nothing.
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    /** An ad size parcel's fields by id; its alternatives (8) as lists of their own fields. */
    static Map<Integer, Object> adSizeFields(Parcel p) {
        // A TreeMap keeps ids ascending, so values() can be compared positionally with an expected
        // list.
        Map<Integer, Object> fields = new TreeMap<>();
        // end is the absolute position where this object's fields stop; each nested alternative is
        // read by recursion with its own end.
        int end = SafeParcelReader.validateObjectHeader(p);
        while (p.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(p);
            int id = SafeParcelReader.getFieldId(header);
            // Field 8 is a typed array: readSize consumes its length word, then comes a count, and
            // each element is preceded by one int that is read and discarded before its own object
            // header. In the expected list at the end of the test the banner has nine values, so
            // its null alternatives left no field 8.
            if (id == 8) {
                SafeParcelReader.readSize(p, header);
                List<Object> alternatives = new ArrayList<>();
                for (int n = p.readInt(); n > 0; n--) {
                    p.readInt();
                    alternatives.add(new ArrayList<>(adSizeFields(p).values()));
                }
                fields.put(id, alternatives);
            } else {
                // The type is picked by id: 2 is a string, 5 and every id above 8 a boolean, the
                // rest ints. For the fluid size, id 2 gives "fluid", 3, 4, 6 and 7 give 1, 2, 3
                // and 4, and 5 and 9 to 11 give true.
                fields.put(id, id == 2 ? SafeParcelReader.createString(p, header) : id == 5 || id > 8 ? (Object) SafeParcelReader.readBoolean(p, header) : SafeParcelReader.readInt(p, header));
            }
        }
        return fields;
    }

    @Test
    public void parcelsAreWrittenAndReadBackThroughTheirCreators() throws Exception {
        // Single-field parcels; each line also relies on readBack's check that nothing was left
        // unread.
        assertEquals(7, ((IntParcel) readBack(new IntParcel(7), IntParcel.CREATOR)).version);
        assertEquals("hello", ((TextParcel) readBack(new TextParcel("hello"), TextParcel.CREATOR)).text);
        assertEquals("slot", ((RequestParcel) readBack(new RequestParcel(null, "slot"), RequestParcel.CREATOR)).label);
        assertTrue(((VideoOptions) readBack(new VideoOptions(true), VideoOptions.CREATOR)).value);
        assertEquals(3, ((AdOptionsParcel) readBack(new AdOptionsParcel(3, true, 2, true, 4, null), AdOptionsParcel.CREATOR)).version);

        // The constructor gets no string, so the version text asserted below is built from the
        // numbers 10 and 2.
        VersionInfo version = (VersionInfo) readBack(new VersionInfo(10, 2, false, true, true), VersionInfo.CREATOR);
        assertEquals("afma-sdk-a-v10.2.2", version.version);
        assertEquals(10, version.majorVersion);
        assertEquals(2, version.minorVersion);
        assertTrue(version.debuggable);

        // The eleven int arguments land in one values array in argument order, with the three
        // strings in their own fields. Here the creator is a separate ParcelCreator instance
        // rather than a CREATOR field.
        StyleParcel style = (StyleParcel) readBack(new StyleParcel(1, 2, 3, 4, 5, 6, 7, 8, "serif", 9, "channel", 10, 11, "query"), new ParcelCreator());
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, style.values);
        assertEquals("serif", style.fontFace);
        assertEquals("channel", style.channel);
        assertEquals("query", style.query);

        // ParcelFileDescriptor.open needs an existing file; createNewFile runs only when the file
        // is missing, and a false result fails the test.
        File file = new File(context.getCacheDir(), "held");
        assertTrue(file.exists() || file.createNewFile());
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // Only non-null is checked, not that the same descriptor object comes back.
        assertNotNull(((DescriptorHolder) readBack(new DescriptorHolder(descriptor), new DescriptorHolderCreator())).descriptor);

        ContentInfo content = new ContentInfo("text", "other", true, false, Arrays.asList("a", "b"));
        // Read by its own creator, ContentInfo keeps the second string, the flag and the list.
        ContentInfo info = (ContentInfo) readBack(content, new ContentInfoCreator());
        assertEquals("other", info.otherText);
        assertTrue(info.flag);
        assertEquals(Arrays.asList("a", "b"), info.list);
        // A creator that knows fewer fields skips the others (strings, booleans, a list) up to the end.
        TextParcel text = (TextParcel) readBack(content, TextParcel.CREATOR);
        assertEquals("text", text.text);
        // The reverse case: RequestParcel's creator does not take a TextParcel's text as its label
        // and leaves it null, yet readBack still requires the text to be consumed.
        assertNull(((RequestParcel) readBack(new TextParcel("x"), RequestParcel.CREATOR)).label);

        // An ad size parcel carries every field of its size, its alternatives' too.
        AdInfo banner = new AdInfo("320x50_mb", 50, 150, false, 320, 960, null, false, false, false);
        // The fluid size is written through the ParcelableAdParams wrapper, then decoded field by
        // field with adSizeFields instead of a creator.
        Parcel parcel = Parcel.obtain();
        new ParcelableAdParams(new AdInfo("fluid", 1, 2, true, 3, 4, new AdInfo[] {banner}, true, true, true)).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Map<Integer, Object> size = adSizeFields(parcel);
        // Ids 2 to 11 are all present and in order. The banner's false booleans still appear in
        // its list; only its null alternatives are absent.
        assertEquals(Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, 10, 11), new ArrayList<>(size.keySet()));
        assertEquals(Arrays.asList("fluid", 1, 2, true, 3, 4, List.of(Arrays.asList("320x50_mb", 50, 150, false, 320, 960, false, false, false)), true, true, true),
                new ArrayList<>(size.values()));
        // The parcel holds nothing after the one object whose fields were decoded.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    @Test
    public void signalsDecryptWithTheirKey() throws Exception {
        // One ACTION_DOWN touch at (1, 2) is recorded before the click signals are requested.
        SignalCollector collector = SignalCollector.create("signal-key", context, false);
        collector.recordTouch(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 2f, 0));
        String encoded = collector.getClickSignals(context, null);
        Cipher rc4 = Cipher.getInstance("ARCFOUR");
        rc4.init(Cipher.DECRYPT_MODE, new SecretKeySpec("signal-key".getBytes(StandardCharsets.UTF_8), "ARCFOUR"));
        byte[] block = rc4.doFinal(Base64Codec.decode(encoded, true));
        // The layout the test relies on: bytes 0 to 15 are the MD5 of bytes 16 to 255. Within that
        // 240-byte body, the first byte is a length n, followed by n bytes that must equal
        // zzbxt.zzf of the signals; e.g. if body[0] is 37 they are body[1..37]. body[0] is a
        // signed byte, so this slice holds for lengths up to 127.
        assertEquals(256, block.length);
        byte[] body = Arrays.copyOfRange(block, 16, 256);
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(body), Arrays.copyOf(block, 16));
        assertArrayEquals(zzbxt.zzf(collector.signals), Arrays.copyOfRange(body, 1, 1 + body[0]));

        // A key longer than 32 characters encrypts with its first 32.
        String longKey = "0123456789abcdef0123456789abcdef-ignored";
        // The key is the first 32 characters only. With false as the last argument, encryptBlock
        // puts the length byte 3 first, followed by 9, 8, 7, with no 16-byte digest ahead of it as
        // in the click signals above.
        rc4.init(Cipher.DECRYPT_MODE, new SecretKeySpec(longKey.substring(0, 32).getBytes(StandardCharsets.UTF_8), "ARCFOUR"));
        byte[] plain = rc4.doFinal(CryptoUtils.encryptBlock(new byte[] {9, 8, 7}, longKey, false));
        assertArrayEquals(new byte[] {3, 9, 8, 7}, Arrays.copyOf(plain, 4));
    }

    @Test
    public void adapterProbeMasksTheGivenAdapterClasses() {
        // adapterNames is a static cache. Nulling it first makes the call compute from the given
        // list; nulling it after keeps the value out of other tests.
        AdapterNames.adapterNames = null;
        String names = "com.google.ads.mediation.BannerMediationAdapter,java.lang.String,no.such.Adapter,com.google.ads.mediation.InterstitialMediationAdapter,com.google.ads.mediation.admob.AdMobAdapter";
        // The cache is not cleared between these two calls, so the second assertion also holds if
        // the value cached by the first call is returned.
        assertEquals("9", AdapterNames.resolveAdapterNames(context, names, context.getPackageName()));
        assertEquals("9", AdapterNames.resolveAdapterNames(context, "java.lang.String", context.getPackageName()));
        AdapterNames.adapterNames = null;
    }

    /**
     * Set by configSignal so the test can tell which fresh flag ConfigLoader passed.
     */
    static boolean fetchedFresh;

    /**
     * Fixture targets: each task is given this class's name and one of these method names, and
     * copies the returned value into the signals.
     */
    public static Long cachedSignal() {
        return 42L;
    }

    public static Integer countSignal(Context context) {
        return 3;
    }

    /**
     * The test expects the second element, 22, to end up in zzbf.
     */
    public static int[] cpuTimes(Context context) {
        return new int[] {11, 22};
    }

    /**
     * Records fresh, then returns a JSON array whose first element is "E".
     */
    public static String configSignal(Context context, boolean fresh) {
        fetchedFresh = fresh;
        return "[\"E\",5,\"en\",\"US\",\"device\"]";
    }

    @Test
    public void signalTasksCollectIntoTheSignals() throws Exception {
        String fixtures = ParcelsAndSignalsTest.class.getName();
        SignalsContext holder = new SignalsContext(context);
        zzag.zza signals = new zzag.zza();
        // Each task fills one field: 42 goes to zzbI, 3 to zzbl, and the second CPU time, 22, to
        // zzbf. The entry points differ: collect, execute and sample.
        new CachedValueTask(holder, fixtures, "cachedSignal", signals, 0, 0).collect();
        new ReflectiveTask(holder, fixtures, "countSignal", signals, 0, 0).execute();
        new CpuTimeSampler(holder, fixtures, "cpuTimes", signals, 0, 0).sample();
        assertEquals(42L, (long) signals.zzbI);
        assertEquals(3L, signals.zzbl);
        assertEquals(22L, (long) signals.zzbf);

        // Without a proto token the fetched config is kept as it is; with one, its empty token is replaced.
        new ConfigLoader(holder, fixtures, "configSignal", signals, 0, 0, null).loadConfig();
        assertTrue(fetchedFresh);
        assertEquals("E", signals.zzaN);
        zzae.zza proto = new zzae.zza();
        proto.zzaL = new zzae.Token();
        proto.zzaL.zzaN = "proto-token";
        // With a token set, the loader passes fresh as false and zzaN takes the proto's token. The
        // array still fills zzbA with 5 and zzaR with "device", its second and fifth elements.
        new ConfigLoader(holder, fixtures, "configSignal", signals, 0, 0, proto).loadConfig();
        assertFalse(fetchedFresh);
        assertEquals("proto-token", signals.zzaN);
        assertEquals(5L, (long) signals.zzbA);
        assertEquals("device", signals.zzaR);
        // Both static caches are nulled so later tests fetch anew.
        ConfigLoader.sharedConfig = null;
        CachedValueTask.cachedValue = null;
    }
}
