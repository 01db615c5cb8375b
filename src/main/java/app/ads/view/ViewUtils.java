/*
 * Measures the screen size and estimates how much of a view's rectangle is covered by other views
 * drawn over it. The two size getters read the current orientation and cache the display width or
 * height in static fields per orientation, so later calls skip the window manager. getVisibleArea
 * walks up the view's ancestors and collects visible later siblings, plus the non-transparent
 * content of transparent sibling groups, as covering views. It clips their global rects to the
 * given rect and returns how much of adArea they cover. isTransparent and getViewAlpha supply its
 * visibility tests.
 */
package app.ads.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public class ViewUtils
{
    /**
     * Cached sizes per orientation, shared by all callers; 0 means not measured yet, and once a
     * positive value is stored it is returned for that orientation without querying the display
     * again.
     */
    public static int landscapeHeight = 0;
    public static int landscapeWidth = 0;
    public static int portraitHeight = 0;
    public static int portraitWidth = 0;

    public static int getScreenWidth(Context context)
    {
        // -1 stands for no context; it matches neither cached branch, and the later
        // getApplicationContext call then throws on the null context, so the catch returns 0.
        int orientation = -1;
        if (context != null)
        {
            orientation = context.getResources().getConfiguration().orientation;
        }
        // 2 and 1 are Configuration.ORIENTATION_LANDSCAPE and ORIENTATION_PORTRAIT.
        if (orientation == 2 && landscapeWidth > 0)
        {
            return landscapeWidth;
        }
        if (orientation == 1 && portraitWidth > 0)
        {
            return portraitWidth;
        }
        int viewWidth = 0;
        try
        {
            WindowManager wm = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            // Display.getSize needs API 13; older releases use the deprecated getWidth.
            if (Build.VERSION.SDK_INT >= 13)
            {
                Point size = new Point();
                wm.getDefaultDisplay().getSize(size);
                viewWidth = size.x;
            }
            else
            {
                viewWidth = wm.getDefaultDisplay().getWidth();
            }
            // Only landscape and portrait results are cached; any other orientation value, such as
            // ORIENTATION_UNDEFINED (0), is measured again on every call.
            if (orientation == 2)
            {
                landscapeWidth = viewWidth;
                return viewWidth;
            }
            if (orientation == 1)
            {
                portraitWidth = viewWidth;
            }
            return viewWidth;
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    /**
     * Mirrors getScreenWidth, using the y size and the height cache fields.
     */
    public static int getScreenHeight(Context context)
    {
        int orientation = -1;
        if (context != null)
        {
            orientation = context.getResources().getConfiguration().orientation;
        }
        if (orientation == 2 && landscapeHeight > 0)
        {
            return landscapeHeight;
        }
        if (orientation == 1 && portraitHeight > 0)
        {
            return portraitHeight;
        }
        int viewHeight = 0;
        try
        {
            WindowManager wm = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            if (Build.VERSION.SDK_INT >= 13)
            {
                Point size = new Point();
                wm.getDefaultDisplay().getSize(size);
                viewHeight = size.y;
            }
            else
            {
                viewHeight = wm.getDefaultDisplay().getHeight();
            }
            if (orientation == 2)
            {
                landscapeHeight = viewHeight;
                return viewHeight;
            }
            if (orientation == 1)
            {
                portraitHeight = viewHeight;
            }
            return viewHeight;
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    public static boolean isTransparent(View view)
    {
        if (view == null)
        {
            return false;
        }
        // Drawable.getAlpha exists from API 19, so below that only a missing background counts as
        // transparent; from API 19 a background with alpha 0 counts too.
        if (view.getBackground() == null || (Build.VERSION.SDK_INT > 18 && view.getBackground().getAlpha() == 0))
        {
            return true;
        }
        return false;
    }

    public static float getViewAlpha(View view)
    {
        if (view == null)
        {
            return 0.0f;
        }
        // View.getAlpha exists from API 11; views on earlier releases are treated as fully opaque.
        if (Build.VERSION.SDK_INT < 11)
        {
            return 1.0f;
        }
        return view.getAlpha();
    }

    /**
     * Returns the covered part of adArea, in pixel area like width times height of the screen
     * rects; adArea itself is returned when an ancestor is hidden, has alpha 0, or (with
     * doAdjustments) has a zero layout width or height, or when the parent walk ends in null.
     * viewRect is compared with getGlobalVisibleRect results, so it has to be in screen
     * coordinates.
     */
    public static float getVisibleArea(View view, Rect viewRect, float adArea, boolean doAdjustments)
    {
        int i;
        LinkedList<ViewGroup> parents = new LinkedList();
        LinkedList<Rect> visibleChildRects = new LinkedList();
        LinkedList<Rect> remainingRects = new LinkedList();
        LinkedList<View> coveringViews = new LinkedList();
        ArrayList<Rect> scratchRects = new ArrayList();
        // remainingRects starts as the whole viewRect and is later split into the pieces no
        // covering rect overlaps.
        remainingRects.add(viewRect);
        ViewGroup parent = (ViewGroup) view.getParent();
        View rootView = view.getRootView();
        View screenRoot = null;
        try
        {
            // Looks up the content view; when the context is not an Activity,
            // screenRoot stays null and the zero-size check below is skipped.
            screenRoot = ((Activity) view.getContext()).findViewById(android.R.id.content);
        }
        catch (Exception e)
        {

        }
        // Collects ancestors from the direct parent upward, stopping before the one whose parent
        // is the root view; addFirst leaves the list ordered from the outermost ancestor inward.
        while (parent != null && parent.getParent() != rootView)
        {
            if (parent.getVisibility() != 0 || getViewAlpha(parent) == 0.0f)
            {
                return adArea;
            }
            // The content view itself is exempt from the zero layout size check, and the check is
            // skipped when no content view was found.
            if (screenRoot != null && doAdjustments && parent != screenRoot && (parent.getLayoutParams().height == 0 || parent.getLayoutParams().width == 0))
            {
                return adArea;
            }
            parents.addFirst(parent);
            parent = (ViewGroup) parent.getParent();
        }
        // A null parent means the chain ended without meeting a child of the root view.
        if (parent == null)
        {
            return adArea;
        }
        Iterator it = parents.iterator();
        while (it.hasNext())
        {
            View ancestor = (View) it.next();
            parent = (ViewGroup) ancestor.getParent();
            if (parent == null)
            {
                return adArea;
            }
            // Children of a container whose class simple name is viewpager are not searched for
            // covering siblings.
            if (!"viewpager".equalsIgnoreCase(parent.getClass().getSimpleName()))
            {
                // Children at higher indexes are drawn after the ancestor in default drawing
                // order, so only those are candidates for covering it.
                i = parent.indexOfChild(ancestor);
                if (i < parent.getChildCount() - 1)
                {
                    for (i++; i < parent.getChildCount(); i++)
                    {
                        View covering = parent.getChildAt(i);
                        // A transparent sibling covers nothing by itself; only when it is a
                        // visible group with nonzero alpha are its visible, non-transparent
                        // descendants collected.
                        if (isTransparent(covering))
                        {
                            ArrayList recursiveCheck = null;
                            if ((covering instanceof ViewGroup) && covering.getVisibility() == 0 && getViewAlpha(covering) != 0.0f)
                            {
                                LinkedList<ViewGroup> groupsToExplore = new LinkedList();
                                recursiveCheck = new ArrayList();
                                groupsToExplore.add((ViewGroup)covering);
                                ListIterator<ViewGroup> exploreIterator = groupsToExplore.listIterator();
                                // The list iterator serves as a worklist: each container is
                                // removed once read, and each transparent child group is inserted
                                // and stepped back over so the next call to next returns it, which
                                // flattens nested transparent groups of any depth.
                                while (exploreIterator.hasNext())
                                {
                                    ViewGroup container = exploreIterator.next();
                                    exploreIterator.remove();
                                    int c = container.getChildCount();
                                    for (int j = 0; j < c; j++)
                                    {
                                        View child = container.getChildAt(j);
                                        if (child.getVisibility() == 0 && getViewAlpha(child) != 0.0f)
                                        {
                                            if (child instanceof ViewGroup)
                                            {
                                                if (isTransparent(child))
                                                {
                                                    exploreIterator.add((ViewGroup)child);
                                                    exploreIterator.previous();
                                                    continue;
                                                }
                                            }
                                            else if (isTransparent(child))
                                            {
                                                continue;
                                            }
                                            // Reached by visible non-transparent children, whether
                                            // group or leaf.
                                            recursiveCheck.add(child);
                                        }
                                    }
                                }
                                if (recursiveCheck.isEmpty())
                                {
                                    recursiveCheck = null;
                                }
                            }
                            if (recursiveCheck != null)
                            {
                                // Views found later are put at the front of coveringViews, as
                                // addFirst does below.
                                coveringViews.addAll(0, recursiveCheck);
                            }
                        }
                        else if (covering.getVisibility() == 0 && getViewAlpha(covering) != 0.0f)
                        {
                            coveringViews.addFirst(covering);
                        }
                    }
                }
            }
        }
        float visibleArea = 0.0f;
        boolean fullyVisible = false;
        Iterator<View> itV = coveringViews.iterator();
        // Stops early once a single covering rect covers at least adArea.
        while (itV.hasNext() && !(visibleArea >= adArea))
        {
            View candidate = itV.next();
            try
            {
                // Close buttons are not counted as covering views
                if (candidate != null && candidate.getTag() != null && ((String) candidate.getTag()).contains("BTN_CLOSE"))
                {
                    continue;
                }
            }
            catch (Exception e) {
            }
            // A tag that is not a String throws inside the try above, and the view is then
            // measured like any other.
            Rect coveringRect = new Rect();
            if (candidate.getGlobalVisibleRect(coveringRect))
            {
                if (doAdjustments)
                {
                    // Moving the top edge down one pixel means a view overlapping only the last
                    // row of viewRect from below, with its top at viewRect.bottom - 1, no longer
                    // intersects.
                    coveringRect.top++;
                }
                // intersect clips coveringRect in place, so the stored rect is only the
                // overlapping part.
                if (coveringRect.intersect(viewRect))
                {
                    visibleChildRects.add(coveringRect);
                    // visibleArea holds the area of the latest intersection, not a running sum;
                    // two separate 50x50 overlaps still leave 2500.
                    visibleArea = (float)(coveringRect.width() * coveringRect.height());
                    if (visibleArea >= adArea)
                    {
                        fullyVisible = true;
                    }
                }
            }
        }
        if (fullyVisible)
        {
            return adArea;
        }
        // With no overlaps visibleArea was never assigned, so 0 is returned.
        if (visibleChildRects.isEmpty())
        {
            return visibleArea;
        }
        // A single overlap's area is exact, so no splitting is needed.
        if (visibleChildRects.size() == 1)
        {
            return visibleArea;
        }
        else
        {
            // With two or more overlaps, each rect is subtracted from the uncovered pieces, so an
            // area covered twice is counted once.
            for (Rect covering : visibleChildRects)
            {
                scratchRects.clear();
                // Iterating a snapshot keeps the pieces added below from being revisited for the
                // same covering rect.
                scratchRects.addAll(remainingRects);
                int count = 0;
                for (i = 0; i < scratchRects.size(); i++)
                {
                    Rect candidate = scratchRects.get(i);
                    // Rect.intersect mutates base, so each piece is clipped against a fresh copy
                    // of the covering rect.
                    Rect base = new Rect(covering);
                    if (base.intersect(candidate))
                    {
                        // Replace the intersected rect by up to eight pieces around the covering rect
                        remainingRects.remove(scratchRects.get(i));
                        // After intersect, base is the overlap; the eight cases are the corner and
                        // edge strips of candidate around it, and empty strips are dropped. For
                        // candidate (0,0,100,100) and base (20,20,60,60) the strips are 400, 800,
                        // 800, 1600, 1600, 1600, 800 and 800, totalling 8400 = 10000 - 1600.
                        for (count = 1; count < 9; count++)
                        {
                            Rect newRect = new Rect();
                            switch (count)
                            {
                                case 1:
                                    newRect.set(candidate.left, candidate.top, base.left, base.top);
                                    break;
                                case 2:
                                    newRect.set(base.left, candidate.top, base.right, base.top);
                                    break;
                                case 3:
                                    newRect.set(base.right, candidate.top, candidate.right, base.top);
                                    break;
                                case 4:
                                    newRect.set(base.right, base.top, candidate.right, base.bottom);
                                    break;
                                case 5:
                                    newRect.set(base.right, base.bottom, candidate.right, candidate.bottom);
                                    break;
                                case 6:
                                    newRect.set(base.left, base.bottom, base.right, candidate.bottom);
                                    break;
                                case 7:
                                    newRect.set(candidate.left, base.bottom, base.left, candidate.bottom);
                                    break;
                                case 8:
                                    newRect.set(candidate.left, base.top, base.left, base.bottom);
                                    break;
                                default:
                                    break;
                            }
                            if (newRect.height() > 0 && newRect.width() > 0)
                            {
                                remainingRects.add(newRect);
                            }
                        }
                    }
                }
            }
            if (!remainingRects.isEmpty())
            {
                float remainingArea = 0.0f;
                Iterator<Rect> it2 = remainingRects.iterator();
                while (it2.hasNext())
                {
                    Rect candidate = it2.next();
                    remainingArea += (float)(candidate.width() * candidate.height());
                }
                // The covered area is adArea minus the uncovered pieces; if the pieces add up to
                // adArea or more, the method falls through and returns the area of the last single
                // overlap.
                if (remainingArea < adArea)
                {
                    return adArea - remainingArea;
                }
            }
            else
            {
                // Nothing is left uncovered, so the whole ad is covered.
                return adArea;
            }
        }
        return visibleArea;
    }
}
