/*
 * Builds a non-cancellable popup with an image, a title, a message and one button. The caller
 * supplies the button's text and click action. Because the popup never dismisses itself, the
 * caller's listener has to call dismiss. Glide loads the drawable resource id into the image view.
 */
package com.selralin.myrewardapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.selralin.myrewardapp.R;

public class InnerDialogs extends Dialog {
    ImageView image;
    TextView titletext,messagetext;
    Button button;
    public InnerDialogs(@NonNull Context context, int id, String title, String message, String btn,
                        View.OnClickListener onClickListener) {
        super(context);
        getWindow().setBackgroundDrawableResource(R.drawable.whitecard);
        setContentView(R.layout.innerdialog);
        // Back press and outside taps cannot close the popup, so the supplied button listener is
        // the only way out.
        setCancelable(false);
        image = findViewById(R.id.image);
        titletext = findViewById(R.id.title);
        messagetext = findViewById(R.id.message);
        button = findViewById(R.id.button);
        button.setText(btn);
        button.setOnClickListener(onClickListener);
        Glide.with(context)
                .load(id)
                .into(image);
        titletext.setText(title);
        messagetext.setText(message);
    }
}
