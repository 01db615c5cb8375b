/*
 * Immutable style values for a native template: text, images, colors, corner radius, size and
 * clickability. Defaults fill in any color or radius passed as null.
 */
package ads.render;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

@Keep
public class NativeTemplateStyle {
	public static final int DEFAULT_BACKGROUND_COLOR;
	public static final int DEFAULT_PRIMARY_COLOR;
	public static final int DEFAULT_SECONDARY_COLOR;
	public static final int DEFAULT_TEXT_COLOR;

	static {
		// Color.rgb sets full alpha. Text defaults to the secondary color and background to the
		// primary color.
		DEFAULT_PRIMARY_COLOR = Color.rgb(12, 174, 206);
		DEFAULT_SECONDARY_COLOR = Color.rgb(204, 204, 204);
		DEFAULT_TEXT_COLOR = DEFAULT_SECONDARY_COLOR;
		DEFAULT_BACKGROUND_COLOR = DEFAULT_PRIMARY_COLOR;
	}

	public final String text;
	public final List<Drawable> images;
	public final int textColor;
	public final int backgroundColor;
	public final int cornerRadius;
	public final int width;
	public final int height;
	public final boolean clickable;

	/**
	 * Colors and radius are nullable Integers so callers can request the defaults, and a null
	 * radius becomes 12. Width and height are primitives and have no default.
	 */
	public NativeTemplateStyle(final String text, final List<Drawable> images, final Integer textColor, final Integer backgroundColor, final Integer cornerRadius, final int width, final int height, final boolean clickable) {
		this.text = text;
		this.images = images;
		this.textColor = ((textColor != null) ? textColor : NativeTemplateStyle.DEFAULT_TEXT_COLOR);
		this.backgroundColor = ((backgroundColor != null) ? backgroundColor : NativeTemplateStyle.DEFAULT_BACKGROUND_COLOR);
		this.cornerRadius = ((cornerRadius != null) ? cornerRadius : 12);
		this.width = width;
		this.height = height;
		this.clickable = clickable;
	}
}
