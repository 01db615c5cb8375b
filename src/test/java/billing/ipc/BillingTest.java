package billing.ipc;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.core.internal.AdsRuntime;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    static final String DATA = "{\"productId\":\"coins\",\"developerPayload\":\"p1\"}";

    static String key(KeyPair pair) {
        return Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    @Test
    public void purchaseIsRefusedWithoutAMatchingSignature() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair publisher = generator.generateKeyPair();
        KeyPair other = generator.generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(other.getPrivate());
        signer.update(DATA.getBytes());
        String foreignSignature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        PurchaseVerifier verifier = new PurchaseVerifier(key(publisher));

        assertFalse(verifier.verifyPurchase("p1", new Intent().putExtra("INAPP_PURCHASE_DATA", DATA).putExtra("INAPP_DATA_SIGNATURE", foreignSignature)));
        assertFalse(verifier.verifyPurchase("p1", new Intent().putExtra("INAPP_PURCHASE_DATA", DATA)));
        assertFalse(verifier.verifyPurchase("p1", new Intent().putExtra("INAPP_DATA_SIGNATURE", foreignSignature)));
        assertFalse(verifier.verifyPurchase("p2", new Intent().putExtra("INAPP_PURCHASE_DATA", DATA).putExtra("INAPP_DATA_SIGNATURE", foreignSignature)));
    }

    @Test
    public void billingCheckSetsUnsupportedWithoutABillingService() {
        AdsRuntime.getAppState().setInAppBillingSupported(true);
        new BillingServiceConnector(RuntimeEnvironment.getApplication()).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdsRuntime.getAppState().inAppBillingSupported);
    }
}
