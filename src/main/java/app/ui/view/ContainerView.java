/*
 * A fixed square thumbnail: the image fills 64 dp on each side, cropped to its centre. The 64 dp
 * are turned into pixels by the screen density, so a density of 2.0 gives 128 px.
 */
package app.ui.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The thumbnail of one screenshot attached to a missing-credit claim.
 */
public class ContainerView extends FrameLayout {

    public final ImageView image;

    public ContainerView(Context context) {
        super(context);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(size, size));
    }
}
