/*
 * Dismissing a JavaScript dialog without pressing a button cancels its JsResult, so the page's
 * pending alert or confirm call returns.
 */
package ads.render;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelListener implements DialogInterface.OnCancelListener {
    public final JsResult result;

    public JsResultCancelListener(final JsResult result) {
        this.result = result;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        this.result.cancel();
    }
}
