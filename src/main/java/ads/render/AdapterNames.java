/*
 * Works out which entries of a comma-separated list of adapter classes in another package
 * implement the mediation adapter interface, and caches the answer as a hex bitmask string shared
 * under one lock.
 */
package ads.render;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigInteger;
import java.util.Locale;

@Keep
public final class AdapterNames {
    public static String adapterNames = null;
    public static final Object lock = new Object();

    // Stores a hex bitmask of the listed classes that implement MediationAdapter, or "err" if the package cannot be loaded.
    public static void computeAdapterNames(Context context, String adapterClassNames, String packageName) {
        ClassLoader classLoader;
        Class<?> cls;
        try {
            // Flag 3 is CONTEXT_INCLUDE_CODE plus CONTEXT_IGNORE_SECURITY, needed so the other
            // package's class loader can load its classes.
            classLoader = context.createPackageContext(packageName, 3).getClassLoader();
            cls = Class.forName("com.google.ads.mediation.MediationAdapter", false, classLoader);
        } catch (Throwable e) {
            adapterNames = "err";
            return;
        }
        BigInteger bigInteger = new BigInteger(new byte[1]);
        String[] split = adapterClassNames.split(",");
        for (int i = 0; i < split.length; i++) {
            String className = split[i];
            boolean z = false;
            try {
                z = cls.isAssignableFrom(Class.forName(className, false, classLoader));
            } catch (Throwable ignored) {
            }
            if (z) {
                // Bit i follows the class's position in the list: for "A,B,C" where only A and C
                // qualify, bits 0 and 2 give 5, stored as "5"; names that fail to load leave their
                // bit clear.
                bigInteger = bigInteger.setBit(i);
            }
        }
        adapterNames = String.format(Locale.US, "%X", new Object[]{bigInteger});
    }

    public static String getAdapterNames() {
        String str;
        synchronized (lock) {
            str = adapterNames;
        }
        return str;
    }

    public static String resolveAdapterNames(Context context, String adapterClassNames, String packageName) {
        String result;
        synchronized (lock) {
            // Computes only while nothing is cached, so "err" or a bitmask sticks for all later
            // calls; an empty list returns whatever is cached, possibly null.
            if (adapterNames == null && !TextUtils.isEmpty(adapterClassNames)) {
                computeAdapterNames(context, adapterClassNames, packageName);
            }
            result = adapterNames;
        }
        return result;
    }
}
