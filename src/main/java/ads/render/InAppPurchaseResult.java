/*
 * Binder interface for a purchase result. The Stub registers itself under the descriptor string,
 * and onTransact checks that descriptor on each call, invokes the matching abstract method and
 * writes its result to the reply. Codes 1 to 5 map to product id, purchase intent, result code,
 * purchased flag and finish.
 */
package ads.render;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InAppPurchaseResult extends IInterface {

	public static abstract class Stub extends Binder implements InAppPurchaseResult {

		public Stub() {
			attachInterface(this, "com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case 1:
					// enforceInterface throws SecurityException when the caller's descriptor
					// differs, so a mismatched caller never reaches the method.
					data.enforceInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
					String productId = getProductId();
					reply.writeNoException();
					reply.writeString(productId);
					return true;
				case 2:
					data.enforceInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
					Intent purchaseIntent = getPurchaseIntent();
					reply.writeNoException();
					// A leading int tells the reader whether an Intent follows. 0 means null, and
					// 1 is followed by the intent, written with flag 1, the return-value write
					// flag.
					if (purchaseIntent != null) {
						reply.writeInt(1);
						purchaseIntent.writeToParcel(reply, 1);
					} else {
						reply.writeInt(0);
					}
					return true;
				case 3:
					data.enforceInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
					int resultCode = getResultCode();
					reply.writeNoException();
					reply.writeInt(resultCode);
					return true;
				case 4:
					data.enforceInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
					boolean isPurchased = isPurchased();
					reply.writeNoException();
					// Booleans travel as int 1 or 0.
					reply.writeInt(isPurchased ? 1 : 0);
					return true;
				case 5:
					data.enforceInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
					finishPurchase();
					reply.writeNoException();
					return true;
				// IBinder.INTERFACE_TRANSACTION answers a descriptor query without
				// enforceInterface, because the caller is asking which interface this is.
				case 1598968902:
					reply.writeString("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
					return true;
				default:
					// Any other code is left to the Binder base class.
					return super.onTransact(code, data, reply, flags);
			}
		}
	}

	void finishPurchase() throws RemoteException;

	Intent getPurchaseIntent() throws RemoteException;

	String getProductId() throws RemoteException;

	int getResultCode() throws RemoteException;

	boolean isPurchased() throws RemoteException;
}
