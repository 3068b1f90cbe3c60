/*
 * Binds activity_maintenance_update. Its five looked-up children are three LinearLayouts (loginBt,
 * lvCall, lvWhatsapp) and two TextViews (tvMessage, tvMessageTitle). inflate builds the tree and
 * calls bind. bind finds the five views and passes them, with the root, to the private
 * constructor, and getRoot returns the root.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

/**
 * Holds the views of activity_maintenance_update. bind either fills every field or throws, so none is null
 * afterwards.
 */
public final class ActivityMaintenanceUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, so the view bind finds with this id must be a LinearLayout, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout loginBt;

  @NonNull
  public final LinearLayout lvCall;

  @NonNull
  public final LinearLayout lvWhatsapp;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTitle;

  private ActivityMaintenanceUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginBt, @NonNull LinearLayout lvCall, @NonNull LinearLayout lvWhatsapp,
      @NonNull TextView tvMessage, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.loginBt = loginBt;
    this.lvCall = lvCall;
    this.lvWhatsapp = lvWhatsapp;
    this.tvMessage = tvMessage;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintenance_update, parent, false);
    // Only a true flag attaches, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceUpdateBinding bind(@NonNull View rootView) {
    // The first view not found is the one reported.
    int id;
    // This layout has no backBt, so loginBt is the first id checked and is the one reported if it
    // is missing.
    missingId: {
      id = R.id.loginBt;
      LinearLayout loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.lvCall;
      LinearLayout lvCall = ViewBindings.findChildViewById(rootView, id);
      if (lvCall == null) {
        break missingId;
      }

      id = R.id.lvWhatsapp;
      LinearLayout lvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (lvWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      // tvMessageTitle is checked last, so it is reported only when the four views before it were
      // all found.
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // All five views are found at this point; rootView must also be a LinearLayout.
      return new ActivityMaintenanceUpdateBinding((LinearLayout) rootView, loginBt, lvCall,
          lvWhatsapp, tvMessage, tvMessageTitle);
    }
    // Converts the id left by the last lookup into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
