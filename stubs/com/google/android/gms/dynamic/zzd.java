package com.google.android.gms.dynamic;

/** Old short names of the served ObjectWrapper. */
public final class zzd {
    public static IObjectWrapper zzA(Object value) { return ObjectWrapper.wrap(value); }
    public static <T> T zzF(IObjectWrapper wrapper) { return ObjectWrapper.unwrap(wrapper); }
}
