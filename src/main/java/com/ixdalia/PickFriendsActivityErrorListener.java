/*
 * Forwards each error from the picker fragment unchanged to the owning activity's onError.
 */
package com.ixdalia;

import com.facebook.FacebookException;
import com.facebook.widget.PickerFragment;

class PickFriendsActivityErrorListener implements PickerFragment.OnErrorListener {
    final PickFriendsActivity activity;

    PickFriendsActivityErrorListener(PickFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(PickerFragment<?> fragment, FacebookException error) {
        activity.onError(error);
    }
}
