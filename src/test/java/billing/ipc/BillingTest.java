/*
 * Robolectric tests of the ads SDK's purchase verification and billing-support check. The first
 * test creates RSA key pairs at run time, signs the purchase JSON with a key that is not the
 * publisher's, then checks what PurchaseVerifier returns and what it logs under the "Ads" tag for
 * a bad signature, a payload mismatch and missing inputs. The second runs BillingServiceConnector
 * twice, first with no billing service to bind and then with the test Stub registered for Play's
 * bind intent, and reads the runtime's support flag after each run.
 */
package billing.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ads.core.internal.AdsRuntime;

/** The in-app purchase checks of the ads SDK: a purchase verified against the publisher key, Play billing support. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
  static String base64(byte[] bytes) {
    return Base64.encodeToString(bytes, Base64.NO_WRAP);
  }

  static Intent purchase(String data, String signature) {
    return new Intent().putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", signature);
  }

  /**
   * Logs for a tag build up during a test, so the newest message is the last one in the list.
   */
  static String lastLog() {
    return ShadowLog.getLogsForTag("Ads").get(ShadowLog.getLogsForTag("Ads").size() - 1).msg;
  }

  @Test
  public void purchaseIsRefusedUnlessSignedWithThePublisherKeyForItsPayload() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(1024);
    KeyPair publisher = generator.generateKeyPair();
    KeyPair other = generator.generateKeyPair();
    String data = "{\"productId\":\"coins_100\",\"developerPayload\":\"order-7\"}";
    Signature signer = Signature.getInstance("SHA1withRSA");
    signer.initSign(other.getPrivate());
    signer.update(data.getBytes());
    String otherSignature = base64(signer.sign());
    // The verifier gets only the base64 of the publisher key's X.509 encoding, so a signature made
    // with the other private key cannot verify.
    PurchaseVerifier verifier = new PurchaseVerifier(base64(publisher.getPublic().getEncoded()));

    assertFalse(verifier.verifyPurchase("order-7", purchase(data, otherSignature)));
    // One refusal writes at least two entries: the signature failure comes first and the overall
    // verdict comes last.
    assertEquals("Signature verification failed.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    assertEquals("Fail to verify signature.", lastLog());

    // An expected payload that differs from the data's developerPayload is refused with its own
    // message.
    assertFalse(verifier.verifyPurchase("order-8", purchase(data, otherSignature)));
    assertEquals("Developer payload not match.", lastLog());

    // Each null input is refused without logging, so the log count taken here must stay the same.
    int logged = ShadowLog.getLogsForTag("Ads").size();
    assertFalse(verifier.verifyPurchase("order-7", purchase(data, null)));
    assertFalse(verifier.verifyPurchase("order-7", purchase(null, otherSignature)));
    assertFalse(verifier.verifyPurchase(null, purchase(data, otherSignature)));
    assertFalse(verifier.verifyPurchase("order-7", null));
    assertEquals(logged, ShadowLog.getLogsForTag("Ads").size());
  }

  @Test
  public void billingCheckSetsTheRuntimesSupportFromTheBillingServicesAnswer() {
    Application app = RuntimeEnvironment.getApplication();
    AdsRuntime.getAppState().setInAppBillingSupported(true);
    // Nothing answers the bind, so the check clears the flag set true above and leaves one
    // connection unbound.
    new BillingServiceConnector(app).run();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(AdsRuntime.getAppState().inAppBillingSupported);
    assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

    // Registering the Stub for Play's bind intent lets the bind succeed; the Stub answers 0 only
    // for API version 3 and type "inapp", which sets the flag.
    Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
        new ComponentName("com.android.vending", "BillingService"), new IInAppBillingService.Stub());
    new BillingServiceConnector(app).run();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(AdsRuntime.getAppState().inAppBillingSupported);
    // Each run unbinds its own connection, so the count grows from 1 to 2.
    assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());
  }
}
