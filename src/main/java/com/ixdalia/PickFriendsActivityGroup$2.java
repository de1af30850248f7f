/*
 * Passes errors from the friend picker fragment straight to PickFriendsActivityGroup's onError,
 * keeping error handling on the activity.
 */
package com.ixdalia;

import com.facebook.FacebookException;
import com.facebook.widget.PickerFragment;

class PickFriendsActivityGroup$2
    implements PickerFragment.OnErrorListener
{

    final PickFriendsActivityGroup activity;

    PickFriendsActivityGroup$2(PickFriendsActivityGroup pickfriendsactivitygroup)
    {
        activity = pickfriendsactivitygroup;
    }

    @Override
    public void onError(PickerFragment<?> pickerfragment, FacebookException facebookexception)
    {
        activity.onError(facebookexception);
    }
}
