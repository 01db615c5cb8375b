package ads.render;

import android.view.View;

/** The view an ActiveView renderer watches. */
public interface RenderTarget {
    View getView();
}
