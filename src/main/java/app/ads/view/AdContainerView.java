/*
 * An EditText subclass that stands for one view inside an ad container. It recognises messages
 * addressed to it and turns its own touches into JSON messages sent through the shared manager's
 * message dispatcher. Touch coordinates are translated with containerX and containerY, so these
 * must hold the view's offset inside the container before touches arrive.
 */
package app.ads.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import common.util.RequestQueues;

@SuppressLint("AppCompatCustomView")
public class AdContainerView extends EditText
{
    public AdMessage message;
    public int viewId;
    public AdContainer container;
    public int containerLeft, containerTop, containerRight, containerBottom;
    public int containerWidth, containerHeight;
    public int containerX, containerY;
    public String containerLabel;
    public String containerName;
    public String containerSessionId;
    public int containerId;
    public String adSessionId;

    public AdContainerView(Context context, AdMessage message, int viewId, AdContainer container)
    {
        super(context);
        this.viewId = viewId;
        this.message = message;
        this.container = container;
    }

    /**
     * Returns true only when the message's id equals viewId, its container_id equals the
     * container's containerId and its ad_session_id equals the container's adSessionId. Missing
     * ids read as 0 and a missing session reads as an empty string. For example, {id:5,
     * container_id:3, ad_session_id:"s"} matches viewId 5 in container 3 with session "s".
     */
    public boolean matchesMessage(AdMessage message)
    {
        return (message.data.optInt("id", 0) == viewId && message.data.optInt("container_id", 0) == container.containerId && message.data.optString("ad_session_id", "").equals(container.adSessionId));
    }

    /**
     * Code 0 centers, code 1 aligns to start (horizontal) or top, and code 2 to end or bottom. Any
     * other code gives Gravity.CENTER on both axes.
     */
    public int getGravity(boolean horizontal, int aligment)
    {
        switch(aligment)
        {
            case 0: return horizontal ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL;
            case 1: return horizontal ? Gravity.START : Gravity.TOP;
            case 2: return horizontal ? Gravity.END : Gravity.BOTTOM;
            default: return Gravity.CENTER;
        }
    }

    /**
     * Replaces EditText's touch handling entirely, since super is never called. It returns true
     * for the six handled actions, so the view keeps receiving the rest of each gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        AdManager manager = RequestQueues.getManager();
        AdController controller = manager.getController();
        int action = e.getAction() & MotionEvent.ACTION_MASK;
        // Other actions, such as hover or outside touches, are left unconsumed and send no
        // message.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL
                && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_POINTER_DOWN && action != MotionEvent.ACTION_POINTER_UP)
        {
            return false;
        }
        // These are the first pointer's coordinates, truncated to whole pixels; container
        // coordinates add the view's offset. For example, containerX 100 and x 12.7 give view_x 12
        // and container_x 112.
        int x = (int)e.getX();
        int y = (int)e.getY();
        JSONObject json = new JSONObject();
        RequestQueues.put(json, "view_id", viewId);
        RequestQueues.put(json, "ad_session_id", adSessionId);
        RequestQueues.put(json, "container_x", containerX + x);
        RequestQueues.put(json, "container_y", containerY + y);
        RequestQueues.put(json, "view_x", x);
        RequestQueues.put(json, "view_y", y);
        RequestQueues.put(json, "id", container.containerId);
        int idx;
        // When a secondary pointer goes down or up, the pointer index packed into the action bits
        // selects that pointer, and its coordinates overwrite the first pointer's.
        if(action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN)
        {
            idx = (e.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            RequestQueues.put(json, "container_x", (int)e.getX(idx) + containerX);
            RequestQueues.put(json, "container_y", (int)e.getY(idx) + containerY);
            RequestQueues.put(json, "view_x", (int)e.getX(idx));
            RequestQueues.put(json, "view_y", (int)e.getY(idx));
        }
        String messageType;
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                messageType = "AdContainer.on_touch_began";
                break;
            case MotionEvent.ACTION_MOVE:
                messageType = "AdContainer.on_touch_moved";
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // When any finger lifts, the manager's current ad session is replaced by the one
                // stored under this view's adSessionId, unless the container sets
                // skipSessionUpdate.
                if(!container.skipSessionUpdate)
                {
                    manager.currentAdSession = controller.adSessions.get(adSessionId);
                }
                messageType = "AdContainer.on_touch_ended";
                break;
            case MotionEvent.ACTION_CANCEL:
            default:
                messageType = "AdContainer.on_touch_cancelled";
                break;
        }
        try
        {
            json.put("m_target", container.target);
        }
        catch (JSONException ex)
        {
            LogChannel channel = LogChannel.ERROR;
            AdLog.log(0, channel.level, "JSON Error in ADCMessage constructor: " + ex.toString(), channel.enabled);
        }
        if (json == null)
        {
            json = new JSONObject();
        }
        RequestQueues.put(json, "m_type", messageType);
        RequestQueues.getManager().getMessageDispatcher().dispatch(json);
        return true;
    }
}
