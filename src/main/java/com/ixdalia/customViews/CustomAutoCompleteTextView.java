/*
 * An autocomplete text field whose suggestion items are Amigo objects; picking one fills the field
 * with that friend's full name.
 */
package com.ixdalia.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.ixdalia.modelo.Amigo;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {


    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        /** Each item in the autocompetetextview suggestion list is a Amigo object  */
        Amigo element = (Amigo) selectedItem;

        return element.getNombreCompleto();
    }
}
