package com.google.android.gms.dynamic;

import android.os.IBinder;

/** Old short name of the served RemoteCreator: the creator of a dynamite module, none of which exists here. */
public class zzf<T> extends RemoteCreator<T> {
    public zzf(String implClassName) { super(implClassName); }

    @Override
    protected T getRemoteCreator(IBinder binder) { return null; }
}
