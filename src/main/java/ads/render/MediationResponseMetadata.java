/*
 * Binder IPC contract that exposes one integer count across processes. Stub is the service side:
 * onTransact handles code 1 by checking the interface token, calling getCount and writing a
 * no-exception marker followed by the int. ResponseMetadataProxy is the client side and writes the
 * same token and code, then reads the reply in the same order. asInterface chooses between them,
 * returning the local object when the binder lives in this process and a proxy otherwise.
 */
package ads.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MediationResponseMetadata extends IInterface {
    int getCount() throws RemoteException;

    public static abstract class Stub extends Binder implements MediationResponseMetadata {
        /**
         * Registering the descriptor makes queryLocalInterface on this binder return this object,
         * which asInterface uses to skip the proxy in-process.
         */
        public Stub() {
            attachInterface(this, "com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
        }

        public static MediationResponseMetadata asInterface(IBinder obj) {
            MediationResponseMetadata mediationResponseMetadata;
            MediationResponseMetadata adMetadataListenerStub;
            // A null binder yields null, not a proxy.
            if (obj == null) {
                mediationResponseMetadata = null;
            } else {
                IInterface queryLocalInterface = obj.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
                // A local interface of another type under the same descriptor is not cast; calls
                // then go through the proxy.
                if (queryLocalInterface == null || !(queryLocalInterface instanceof MediationResponseMetadata)) {
                    adMetadataListenerStub = new ResponseMetadataProxy(obj);
                } else {
                    adMetadataListenerStub = (MediationResponseMetadata) queryLocalInterface;
                }
                mediationResponseMetadata = adMetadataListenerStub;
            }
            return mediationResponseMetadata;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
                    int i = getCount();
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 1598968902:
                    reply.writeString("com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class ResponseMetadataProxy implements MediationResponseMetadata {
            public IBinder remote;

            public ResponseMetadataProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int getCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
                    this.remote.transact(1, data, reply, 0);
                    // readException rethrows any exception the remote side recorded before the int
                    // is read, which is why the order must match the stub's writes.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
