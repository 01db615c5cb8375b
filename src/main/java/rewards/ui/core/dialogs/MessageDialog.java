/*
 * Shows a non-cancelable dialog built from the innerdialog layout, with an icon, a caption, a
 * message and one button. The caller's click listener is the only way to close it, so that
 * listener must dismiss the dialog itself.
 */
package rewards.ui.core.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.payoutfast.earnmoneynow.R;

public class MessageDialog extends Dialog {
    public ImageView icon;
    public TextView title;
    public TextView message;
    public Button button;

    public MessageDialog(Context context, int icon, String caption, String text, String buttonText, View.OnClickListener onClickListener) {
        super(context);
        getWindow().setBackgroundDrawableResource(R.drawable.whitecard);
        setContentView(com.selralin.myrewardapp.R.layout.innerdialog);
        // Back presses and outside taps do not close the dialog; only the button's listener can.
        setCancelable(false);
        this.icon = (ImageView) findViewById(com.selralin.myrewardapp.R.id.image);
        // The caption is shown in the view with id timestamp.
        this.title = (TextView) findViewById(com.selralin.myrewardapp.R.id.timestamp);
        this.message = (TextView) findViewById(com.selralin.myrewardapp.R.id.message);
        this.button = (Button) findViewById(com.selralin.myrewardapp.R.id.button);

        this.button.setText(buttonText);

        this.button.setOnClickListener(onClickListener);
        // The icon is a drawable resource id, loaded into the ImageView through Glide.
        Glide.with(context).load(icon).into(this.icon);

        this.title.setText(caption);
        this.message.setText(text);
    }
}
