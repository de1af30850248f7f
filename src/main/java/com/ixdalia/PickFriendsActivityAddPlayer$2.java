/*
 * Forwards any error reported by the friend picker fragment to the owning
 * PickFriendsActivityAddPlayer's onError, so the activity handles picker failures itself.
 */
package com.ixdalia;

import com.facebook.FacebookException;
import com.facebook.widget.PickerFragment;

class PickFriendsActivityAddPlayer$2 implements PickerFragment.OnErrorListener
{
    /**
     * Set once in the constructor; the callback needs it to reach the activity that registered it.
     */
    final PickFriendsActivityAddPlayer activity;

    PickFriendsActivityAddPlayer$2(PickFriendsActivityAddPlayer pickfriendsactivityaddplayer)
    {
        activity = pickfriendsactivityaddplayer;
    }

    @Override
    public void onError(PickerFragment<?> pickerfragment, FacebookException facebookexception)
    {
        activity.onError(facebookexception);
    }
}
