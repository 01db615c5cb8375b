/*
 * Rectangle stored as edges plus a type code; for example x=10, w=5 gives right=15.
 */
package ads.render;

@Keep
public class BoundsInfo {
    public final float bottom;
    public final float right;
    public final int type;
    public final float x;
    public final float y;

    public BoundsInfo(float x, float y, float w, float h, int type) {
        this.x = x;
        this.y = y;
        this.right = x + w;
        this.bottom = y + h;
        this.type = type;
    }
}
