/*
 * Handles the picker's Done button. It saves the fragment's selection on the application object,
 * reads it back, and joins the chosen users' names with ", ". It then returns that string to the
 * caller as the "returnedData" extra and finishes the activity.
 */
package com.ixdalia;

import android.text.TextUtils;

import com.facebook.model.GraphUser;
import com.facebook.widget.PickerFragment;

import java.util.ArrayList;
import java.util.Collection;

class PickFriendsActivityAddPlayer$3 implements PickerFragment.OnDoneButtonClickedListener
{
    final PickFriendsActivityAddPlayer activity;

    PickFriendsActivityAddPlayer$3(PickFriendsActivityAddPlayer pickfriendsactivityaddplayer)
    {
        activity = pickfriendsactivityaddplayer;
    }

    @Override
    public void onDoneButtonClicked(PickerFragment<?> pickerfragment)
    {
        MyApp myapp = (MyApp)activity.getApplication();
        myapp.setSelectedUsers(activity.friendPickerFragment.getSelection());
        // The names come from what MyApp holds after setSelectedUsers, not directly from the
        // fragment.
        Collection<GraphUser> selection = myapp.getSelectedUsers();
        // Stays "" for a null or empty selection, so the caller always gets the extra. For
        // example, users named X and Y give "X, Y".
        String results = "";
        if(selection != null && selection.size() > 0)
        {
            ArrayList<String> arraylist = new ArrayList<String>();
            
            for(GraphUser user : selection) arraylist.add(user.getName());
            
            results = TextUtils.join(", ", arraylist);
        }
        activity.intent.putExtra("returnedData", results);
        // -1 is Activity.RESULT_OK. The extra is put on the intent before setResult and finish so
        // the caller receives it.
        activity.setResult(-1, activity.intent);
        activity.finish();
    }
}
