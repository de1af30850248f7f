/*
 * Ties the navigation layout to typed fields for fifteen views: five LinearLayout tabs, each with
 * an ImageView and a TextView, numbered 1 to 5. This binding can only be created by inflating into
 * a parent that already exists. That parent, not a view from the layout, becomes the root. bind
 * looks up each id under the root in a fixed order and builds the object only when all fifteen are
 * present. Otherwise it stops at the first absent id and throws, naming that id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class NavigationBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. After inflate this is the parent ViewGroup that received the
   * layout's views, so it may also hold views other than the fifteen fields.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView Imagetab1;

  @NonNull
  public final ImageView Imagetab2;

  @NonNull
  public final ImageView Imagetab3;

  @NonNull
  public final ImageView Imagetab4;

  @NonNull
  public final ImageView Imagetab5;

  @NonNull
  public final TextView tNuevas1;

  @NonNull
  public final TextView tNuevas2;

  @NonNull
  public final TextView tNuevas3;

  @NonNull
  public final TextView tNuevas4;

  @NonNull
  public final TextView tNuevas5;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final LinearLayout tab4;

  @NonNull
  public final LinearLayout tab5;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private NavigationBinding(@NonNull View rootView, @NonNull ImageView Imagetab1,
      @NonNull ImageView Imagetab2, @NonNull ImageView Imagetab3, @NonNull ImageView Imagetab4,
      @NonNull ImageView Imagetab5, @NonNull TextView tNuevas1, @NonNull TextView tNuevas2,
      @NonNull TextView tNuevas3, @NonNull TextView tNuevas4, @NonNull TextView tNuevas5,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull LinearLayout tab3,
      @NonNull LinearLayout tab4, @NonNull LinearLayout tab5) {
    this.rootView = rootView;
    this.Imagetab1 = Imagetab1;
    this.Imagetab2 = Imagetab2;
    this.Imagetab3 = Imagetab3;
    this.Imagetab4 = Imagetab4;
    this.Imagetab5 = Imagetab5;
    this.tNuevas1 = tNuevas1;
    this.tNuevas2 = tNuevas2;
    this.tNuevas3 = tNuevas3;
    this.tNuevas4 = tNuevas4;
    this.tNuevas5 = tNuevas5;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
  }

  /**
   * Returns the view given to bind. After inflate this is the caller's parent, not a top-level
   * view of the navigation layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Both arguments are required, because the layout is always attached; there is no overload that
   * inflates without a parent.
   */
  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with the message "parent" rather than later
    // inside the inflater or in bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent and
    // returns parent. The return value is therefore not kept, and parent is bound instead.
    inflater.inflate(R.layout.navigation, parent);
    return bind(parent);
  }

  /**
   * Also works on a view that already holds these ids, such as a parent inflated earlier. Each
   * call repeats the lookups and returns a new binding.
   */
  @NonNull
  public static NavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If Imagetab1 to Imagetab4 are found but
      // Imagetab5 is not, id still holds R.id.Imagetab5 at the break, so that name appears in the
      // message.
      id = R.id.Imagetab1;
      ImageView Imagetab1 = ViewBindings.findChildViewById(rootView, id);
      if (Imagetab1 == null) {
        break missingId;
      }

      id = R.id.Imagetab2;
      ImageView Imagetab2 = ViewBindings.findChildViewById(rootView, id);
      if (Imagetab2 == null) {
        break missingId;
      }

      id = R.id.Imagetab3;
      ImageView Imagetab3 = ViewBindings.findChildViewById(rootView, id);
      if (Imagetab3 == null) {
        break missingId;
      }

      id = R.id.Imagetab4;
      ImageView Imagetab4 = ViewBindings.findChildViewById(rootView, id);
      if (Imagetab4 == null) {
        break missingId;
      }

      id = R.id.Imagetab5;
      ImageView Imagetab5 = ViewBindings.findChildViewById(rootView, id);
      if (Imagetab5 == null) {
        break missingId;
      }

      id = R.id.tNuevas1;
      TextView tNuevas1 = ViewBindings.findChildViewById(rootView, id);
      if (tNuevas1 == null) {
        break missingId;
      }

      id = R.id.tNuevas2;
      TextView tNuevas2 = ViewBindings.findChildViewById(rootView, id);
      if (tNuevas2 == null) {
        break missingId;
      }

      id = R.id.tNuevas3;
      TextView tNuevas3 = ViewBindings.findChildViewById(rootView, id);
      if (tNuevas3 == null) {
        break missingId;
      }

      id = R.id.tNuevas4;
      TextView tNuevas4 = ViewBindings.findChildViewById(rootView, id);
      if (tNuevas4 == null) {
        break missingId;
      }

      id = R.id.tNuevas5;
      TextView tNuevas5 = ViewBindings.findChildViewById(rootView, id);
      if (tNuevas5 == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      LinearLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab5;
      LinearLayout tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which is what keeps every
      // @NonNull field non-null.
      return new NavigationBinding(rootView, Imagetab1, Imagetab2, Imagetab3, Imagetab4, Imagetab5,
          tNuevas1, tNuevas2, tNuevas3, tNuevas4, tNuevas5, tab1, tab2, tab3, tab4, tab5);
    }
    // id is the first lookup that returned null. getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
