/*
 * Base activity for the offer screens. It locks each screen to portrait in onCreate and gates
 * repeated user actions with a 450 ms window. It holds one progress dialog that subclasses set and
 * dismissProgress clears. SDK errors are routed by level, either closing the screen or showing a
 * message.
 */
package app.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.veldavex.sdk.ui.view.ErrorView;

import app.data.ColorIds;
import app.veldavex.sdk.errors.ErrorLevel;
import app.veldavex.sdk.errors.SdkException;
import app.util.ThemeUtils;

public class BaseOfferActivity extends Activity {
    /**
     * Time of the last handled action, in milliseconds
     */
    public long lastActionTime = 0;
    /**
     * Set by callers; dismissProgress dismisses it and nulls the reference, so a second call does
     * nothing.
     */
    public ProgressDialog progressDialog;

    /**
     * The elapsed check is taken before the optional update. Example: last action at 1000 ms and
     * now 1300 ms gives 300, so false. Because the field starts at 0, the first call is true.
     */
    public boolean isTimeElapsed(boolean updateTime) {
        boolean result = (System.currentTimeMillis() - lastActionTime) > 450;
        if (updateTime) {
            updateLastActionTime();
        }
        return result;
    }

    public void dismissProgress() {
        // Exceptions from dismissing are printed and swallowed, so callers need no guard.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void tintProgress(Context c, ProgressBar progress) {
        try {
            final int tintColor = ThemeUtils.resolveColor(c, ColorIds.ot_header_dg);
            final Drawable d = progress.getIndeterminateDrawable();
            d.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showError(SdkException exception, ErrorView errorView) {
        // Configuration errors close the screen without showing any message.
        if (exception.level == ErrorLevel.CONFIGURATION) {
            finish();
        } else {
            if (errorView == null) {
                // Without a view of its own, the error shows as a toast.
                Toast.makeText(this, "Critical Error received. Please notify the Veldavex team immediately. ",
                        Toast.LENGTH_LONG).show();
            } else {
                errorView.showMessage(exception.getMessage());
            }
        }
    }

    public void updateLastActionTime() {
        lastActionTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
