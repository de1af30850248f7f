/*
 * Value holder for one QuickAction row: the id, title and optional icon are fixed at construction,
 * and the colour and sticky flag can be set later.
 */
package com.ixdalia.customViews.quickAction;

import android.graphics.drawable.Drawable;

import com.ixdalia.R;

/**
 * One row of a QuickAction sheet: action id, title, optional icon and the colour resource
 * that tints both.
 */
public class ActionItem {

    private final int actionId;
    private final String title;
    private final Drawable icon;
    /**
     * A colour resource id, not a colour value; it defaults to R.color.negro.
     */
    private int color = R.color.negro;
    private boolean sticky;

    public ActionItem(int actionId, String title) {
        // The short constructor leaves the icon null.
        this(actionId, title, null);
    }

    public ActionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
