/*
 * Runs when the picker's Done button is pressed and saves the selection on the application object.
 * A non-empty selection becomes a list of user ids, which is given to a new AsyncClass task stored
 * in the activity's task field and started. A null or empty selection finishes the activity with
 * "" as the "returnedData" extra.
 */
package com.ixdalia;

import android.os.AsyncTask;

import com.facebook.model.GraphUser;
import com.facebook.widget.PickerFragment;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.Collection;
import java.util.LinkedList;

class PickFriendsActivityOpcionesInvitar$3
    implements PickerFragment.OnDoneButtonClickedListener
{

    final PickFriendsActivityOpcionesInvitar activity;

    PickFriendsActivityOpcionesInvitar$3(PickFriendsActivityOpcionesInvitar pickfriendsactivityopciones)
    {
        activity = pickfriendsactivityopciones;
    }

    @Override
    public void onDoneButtonClicked(PickerFragment<?> pickerfragment)
    {
        MyApp myapp = (MyApp)activity.getApplication();
        myapp.setSelectedUsers(activity.friendPickerFragment.getSelection());
        Collection<GraphUser> selection = myapp.getSelectedUsers();
        if(selection != null && selection.size() > 0)
        {
            LinkedList<String> linkedlist = new LinkedList<String>();
            // User ids are collected in the order the selection iterates, not display names.
            for(GraphUser user : selection) linkedlist.add(user.getId());
            activity.task = activity.new AsyncClass(linkedlist);
            // An AsyncTask goes through New Relic's AsyncTaskInstrumentation.execute so its run is
            // traced. Any other task type is executed directly.
            if(activity.task instanceof AsyncTask)
            {
                AsyncTaskInstrumentation.execute((AsyncTask)activity.task, new Void[0]);
                return;
            } else
            {
                activity.task.execute(new Void[0]);
                return;
            }
        } else
        {
            // The activity is finished only on this branch, with RESULT_OK (-1) and an empty
            // string. The task branch returns without finishing.
            activity.intent.putExtra("returnedData", "");
            activity.setResult(-1, activity.intent);
            activity.finish();
            return;
        }
    }
}
