/*
 * Declares the binder interface of a custom-template native ad and a stub that turns incoming
 * transaction codes into work on the concrete ad. onTransact checks the interface token, reads any
 * argument from the data parcel and casts this to CustomTemplateAd. Through that cast it reads the
 * asset maps, template id and bound objects, or calls the click, impression, video-controller and
 * click-performing methods. It then writes an empty exception header and the result to the reply,
 * and unknown codes go to the default Binder handling.
 */
package ads.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Arrays;
import java.util.List;

public interface NativeCustomTemplateAd extends IInterface {

    abstract class NativeCustomTemplateAdApi extends Binder implements NativeCustomTemplateAd {

        public NativeCustomTemplateAdApi() {
            // Registers this object as the local implementation under the descriptor, so a caller
            // in the same process gets the object itself instead of a proxy.
            attachInterface(this, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // The calls are served by the concrete ad this stub is part of.
            switch (code) {
                // This is the standard interface-descriptor query. It is answered with the
                // descriptor alone, without a token check or an exception header.
                case 1598968902: {
                    reply.writeString("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    return true;
                }
                case 1: {
                    // Each handled code after the descriptor query starts with enforceInterface,
                    // which throws SecurityException when the caller's token does not match this
                    // descriptor.
                    data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    final String s1 = data.readString();
                    // An unknown asset name gives null, which is written to the reply as a null
                    // string.
                    final String text = ((CustomTemplateAd) this).textAssets.getOrDefault(s1, null);
                    reply.writeNoException();
                    reply.writeString(text);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    final ImageHandle value = (ImageHandle) ((CustomTemplateAd) this).imageAssets.getOrDefault(data.readString(), null);
                    reply.writeNoException();
                    // A missing image is sent as a null binder rather than left out, so the reply
                    // layout stays the same.
                    reply.writeStrongBinder((value != null) ? value.asBinder() : null);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    final CustomTemplateAd ad = (CustomTemplateAd) this;
                    // The array holds every image name followed by every text name. With 2 images
                    // and 3 texts the list is image0, image1, text0, text1, text2, and a name
                    // found in both maps appears twice.
                    final String[] names = new String[ad.imageAssets.size() + ad.textAssets.size()];
                    int index = 0;
                    for (int i = 0; i < ad.imageAssets.size(); i++) {
                        names[index] = (String) ad.imageAssets.keyAt(i);
                        index++;
                    }
                    for (int i = 0; i < ad.textAssets.size(); i++) {
                        names[index] = (String) ad.textAssets.keyAt(i);
                        index++;
                    }
                    final List<String> value2 = Arrays.asList(names);
                    reply.writeNoException();
                    reply.writeStringList(value2);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    final String value3 = ((CustomTemplateAd) this).customTemplateId;
                    reply.writeNoException();
                    reply.writeString(value3);
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    ((CustomTemplateAd) this).clickAsset(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    ((CustomTemplateAd) this).recordImpression();
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    final IInterface value4 = ((CustomTemplateAd) this).boundInterface;
                    reply.writeNoException();
                    reply.writeStrongBinder((value4 != null) ? value4.asBinder() : null);
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    final CustomTemplateAd ad = (CustomTemplateAd) this;
                    // The three bound fields are cleared together, so after this code a code 7
                    // call sends back a null binder.
                    ad.boundManager = null;
                    ad.boundInterface = null;
                    ad.boundHost = null;
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    final IInterface value5 = ((CustomTemplateAd) this).getVideoController();
                    reply.writeNoException();
                    reply.writeStrongBinder((value5 != null) ? value5.asBinder() : null);
                    return true;
                }
                case 10: {
                    data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    // The caller's object wrapper arrives as a strong binder, and the boolean
                    // result is sent as the int 1 or 0.
                    final boolean clicked = ((CustomTemplateAd) this).performClick(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(clicked ? 1 : 0);
                    return true;
                }
                default: {
                    // Codes not listed above fall back to Binder's own handling, which covers its
                    // built-in transactions.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
