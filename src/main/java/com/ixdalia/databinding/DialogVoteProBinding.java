/*
 * Gives typed access to layout dialog_vote_pro. The binding holds its LinearLayout root and eight
 * views below it: two MaterialButtons, two TextInputEditTexts, a CircleImageView from the
 * hdodenhof circleimageview library, two TextViews and a RatingBar. Both inflate methods create
 * the tree and end in bind. bind looks each view up in field order and builds the binding only
 * when none is missing. A missing view makes bind throw with that view's resource name instead.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogVoteProBinding implements ViewBinding {
  /**
   * Same object that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bCloseVotePRO;

  @NonNull
  public final MaterialButton bVote;

  @NonNull
  public final TextInputEditText editCommentPRO;

  @NonNull
  public final TextInputEditText editTitlePRO;

  @NonNull
  public final CircleImageView iconOrganizer;

  @NonNull
  public final TextView nameOrganizer;

  @NonNull
  public final RatingBar ratingPro;

  @NonNull
  public final TextView tTitleVotePRO;

  /**
   * Private; reached only from bind, which has already ensured every argument is non-null.
   */
  private DialogVoteProBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bCloseVotePRO, @NonNull MaterialButton bVote,
      @NonNull TextInputEditText editCommentPRO, @NonNull TextInputEditText editTitlePRO,
      @NonNull CircleImageView iconOrganizer, @NonNull TextView nameOrganizer,
      @NonNull RatingBar ratingPro, @NonNull TextView tTitleVotePRO) {
    this.rootView = rootView;
    this.bCloseVotePRO = bCloseVotePRO;
    this.bVote = bVote;
    this.editCommentPRO = editCommentPRO;
    this.editTitlePRO = editTitlePRO;
    this.iconOrganizer = iconOrganizer;
    this.nameOrganizer = nameOrganizer;
    this.ratingPro = ratingPro;
    this.tTitleVotePRO = tTitleVotePRO;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoteProBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoteProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; the parent only shapes layout params, and
    // attaching below needs it non-null.
    View root = inflater.inflate(R.layout.dialog_vote_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoteProBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run bCloseVotePRO, bVote, editCommentPRO, editTitlePRO, iconOrganizer,
    // nameOrganizer, ratingPro, tTitleVotePRO; the first null ends the search, so later views are
    // not checked.
    missingId: {
      id = R.id.bCloseVotePRO;
      MaterialButton bCloseVotePRO = ViewBindings.findChildViewById(rootView, id);
      if (bCloseVotePRO == null) {
        break missingId;
      }

      id = R.id.bVote;
      MaterialButton bVote = ViewBindings.findChildViewById(rootView, id);
      if (bVote == null) {
        break missingId;
      }

      id = R.id.editCommentPRO;
      TextInputEditText editCommentPRO = ViewBindings.findChildViewById(rootView, id);
      if (editCommentPRO == null) {
        break missingId;
      }

      id = R.id.editTitlePRO;
      TextInputEditText editTitlePRO = ViewBindings.findChildViewById(rootView, id);
      if (editTitlePRO == null) {
        break missingId;
      }

      id = R.id.iconOrganizer;
      // The lookup is generic, so the found view is cast to CircleImageView on assignment; a view
      // with this id of another type would throw ClassCastException.
      CircleImageView iconOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (iconOrganizer == null) {
        break missingId;
      }

      id = R.id.nameOrganizer;
      TextView nameOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (nameOrganizer == null) {
        break missingId;
      }

      id = R.id.ratingPro;
      RatingBar ratingPro = ViewBindings.findChildViewById(rootView, id);
      if (ratingPro == null) {
        break missingId;
      }

      id = R.id.tTitleVotePRO;
      TextView tTitleVotePRO = ViewBindings.findChildViewById(rootView, id);
      if (tTitleVotePRO == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to LinearLayout, which throws for any other root
      // type.
      return new DialogVoteProBinding((LinearLayout) rootView, bCloseVotePRO, bVote, editCommentPRO,
          editTitlePRO, iconOrganizer, nameOrganizer, ratingPro, tTitleVotePRO);
    }
    // Only a break reaches here, with id still set to the view that was missing, e.g.
    // R.id.ratingPro if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
