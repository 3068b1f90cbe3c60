/*
 * Holds typed references to the nine required views of the custom toolbar layout, whose root is a
 * FrameLayout. Instances come only from inflate or bind. inflate builds the layout detached,
 * attaches it to the parent if asked, and hands the root to bind, which finds each child by ID and
 * passes them to the private constructor. A missing child makes bind throw, so every field of a
 * returned binding is set.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names follow the layout IDs but do not always match them: nav_drawer, not_icon and
   * not_view become navDrawer, notIcon and notView, while balaceView keeps its spelling.
   */
  @NonNull
  public final LinearLayout balaceView;

  @NonNull
  public final ImageView navDrawer;

  @NonNull
  public final LinearLayout navDrawerCircle;

  @NonNull
  public final RelativeLayout notIcon;

  @NonNull
  public final LinearLayout notView;

  @NonNull
  public final ImageView notiIcon;

  @NonNull
  public final FrameLayout notiIconFrame;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final ImageView wallet;

  private CustomToolbarBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout balaceView,
      @NonNull ImageView navDrawer, @NonNull LinearLayout navDrawerCircle,
      @NonNull RelativeLayout notIcon, @NonNull LinearLayout notView, @NonNull ImageView notiIcon,
      @NonNull FrameLayout notiIconFrame, @NonNull TextView tvBalance, @NonNull ImageView wallet) {
    this.rootView = rootView;
    this.balaceView = balaceView;
    this.navDrawer = navDrawer;
    this.navDrawerCircle = navDrawerCircle;
    this.notIcon = notIcon;
    this.notView = notView;
    this.notiIcon = notiIcon;
    this.notiIconFrame = notiIconFrame;
    this.tvBalance = tvBalance;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the FrameLayout root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.balaceView;
      LinearLayout balaceView = ViewBindings.findChildViewById(rootView, id);
      if (balaceView == null) {
        break missingId;
      }

      // The lookup uses the snake_case constant R.id.nav_drawer while the field is navDrawer, so
      // renaming the ID in the layout changes this constant but not the field callers see.
      id = R.id.nav_drawer;
      ImageView navDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navDrawer == null) {
        break missingId;
      }

      id = R.id.navDrawerCircle;
      LinearLayout navDrawerCircle = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerCircle == null) {
        break missingId;
      }

      id = R.id.not_icon;
      RelativeLayout notIcon = ViewBindings.findChildViewById(rootView, id);
      if (notIcon == null) {
        break missingId;
      }

      id = R.id.not_view;
      LinearLayout notView = ViewBindings.findChildViewById(rootView, id);
      if (notView == null) {
        break missingId;
      }

      id = R.id.notiIcon;
      ImageView notiIcon = ViewBindings.findChildViewById(rootView, id);
      if (notiIcon == null) {
        break missingId;
      }

      id = R.id.notiIconFrame;
      FrameLayout notiIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (notiIconFrame == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.wallet;
      ImageView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout; a different root type
      // throws ClassCastException instead of producing the missing-view message.
      return new CustomToolbarBinding((FrameLayout) rootView, balaceView, navDrawer, navDrawerCircle,
          notIcon, notView, notiIcon, notiIconFrame, tvBalance, wallet);
    }
    // id holds the last ID tried; for example, it is R.id.not_view if the first four lookups
    // passed and that one returned null, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
