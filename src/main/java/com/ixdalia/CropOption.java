/*
 * Public fields holding one option's title, icon and launching Intent.
 */
package com.ixdalia;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOption 
{
    public CharSequence 	title;
    public Drawable     	icon;
    public Intent       	appIntent;
}
