/*
 * Handles the done button of the friend picker. It stores the selection in application state and,
 * if that is not empty, collects the user ids and runs the activity's AsyncClass task with them.
 * Otherwise it finishes the activity with RESULT_OK and an empty "returnedData" string.
 */
package com.ixdalia;

import android.app.Activity;
import android.os.AsyncTask;

import com.facebook.model.GraphUser;
import com.facebook.widget.PickerFragment;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.Collection;
import java.util.LinkedList;

class PickFriendsActivityDoneListener implements PickerFragment.OnDoneButtonClickedListener{

	final PickFriendsActivity activity;

	PickFriendsActivityDoneListener(PickFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDoneButtonClicked(PickerFragment<?> fragment) {
		MyApp appState = ((MyApp) activity.getApplication());
		// The selection is read back from application state after storing it, so the check below
		// uses what the state returned.
		appState.setSelectedUsers(activity.friendPickerFragment.getSelection());
		Collection<GraphUser> selection = appState.getSelectedUsers();
		if (selection != null && selection.size() > 0) {
			LinkedList<String> idsDestinatarios = new LinkedList<String>();
			for (GraphUser user : selection) {
				idsDestinatarios.add(user.getId());
			}
			// The task is kept on the activity so the activity holds a reference to it.
			activity.task = activity.new AsyncClass(idsDestinatarios);
			PickFriendsActivity.AsyncClass task = activity.task;
			Void[] params = new Void[0];
			if (!(task instanceof AsyncTask)) {
				task.execute(params);
			} else {
				AsyncTaskInstrumentation.execute((AsyncTask) task, params);
			}
		} else {
			activity.intent.putExtra("returnedData", "");
			activity.setResult(Activity.RESULT_OK, activity.intent);
			activity.finish();
		}
	}
}
