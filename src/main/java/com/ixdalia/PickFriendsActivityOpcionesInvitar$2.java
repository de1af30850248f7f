/*
 * Hands every error raised by the friend picker fragment to PickFriendsActivityOpcionesInvitar's
 * onError, so failures are dealt with by that activity.
 */
package com.ixdalia;

import com.facebook.FacebookException;
import com.facebook.widget.PickerFragment;

class PickFriendsActivityOpcionesInvitar$2
    implements PickerFragment.OnErrorListener
{

    final PickFriendsActivityOpcionesInvitar activity;

    PickFriendsActivityOpcionesInvitar$2(PickFriendsActivityOpcionesInvitar pickfriendsactivityopciones)
    {
        activity = pickfriendsactivityopciones;
    }

    @Override
    public void onError(PickerFragment<?> pickerfragment, FacebookException facebookexception)
    {
        activity.onError(facebookexception);
    }
}
