/*
 * Mutable node of a captured view tree, linked to its parent and children. It holds the view, its
 * bounds and clip bounds, a screenshot, text fields and JSON data.
 */
package ui.fragment2;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ViewNode {

    public ViewNode parent;
    public Bitmap screenshot;
    public ArrayList<ViewNode> children = new ArrayList<>();
    public String type;
    /**
     * Starts at 1 for every node; nothing here changes it when children are added.
     */
    public int level = 1;
    public boolean clickable;
    public boolean focusable;
    public View view;
    public String label;
    public Rect bounds;
    public Rect clipBounds;
    public String description;
    public Uri uri;
    public JSONObject extras;
    public JSONObject attributes;
}
