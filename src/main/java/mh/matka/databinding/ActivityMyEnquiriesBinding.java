/*
 * Binds the enquiries screen's layout, with a RelativeLayout at its root, to typed fields for its
 * back button, add button, list, toolbar, empty-state text and title. Callers get it through
 * inflate, which inflates the layout resource and hands the root to bind, or by calling bind on a
 * tree they already have. bind requires all six child IDs and throws for the first one it cannot
 * find.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityMyEnquiriesBinding implements ViewBinding {
  public final ImageView backBt;

  public final TextView btnAddEnquiry;

  public final RecyclerView recyclerview;

  private final RelativeLayout rootView;

  /**
   * A plain RelativeLayout here, not a nested binding; its children are reached only through the
   * other fields.
   */
  public final RelativeLayout toolbar;

  public final TextView tvDataNotFound;

  public final TextView tvTitle;

  private ActivityMyEnquiriesBinding(RelativeLayout rootView, ImageView backBt,
      TextView btnAddEnquiry, RecyclerView recyclerview, RelativeLayout toolbar,
      TextView tvDataNotFound, TextView tvTitle) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btnAddEnquiry = btnAddEnquiry;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.tvDataNotFound = tvDataNotFound;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMyEnquiriesBinding inflate(LayoutInflater inflater) {
    // Creates a tree that has no parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  public static ActivityMyEnquiriesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the inflated root is returned and then attached by hand
    // below.
    View root = inflater.inflate(R.layout.activity_my_enquiries, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyEnquiriesBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.btnAddEnquiry;
      TextView btnAddEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEnquiry == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDataNotFound;
      TextView tvDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNotFound == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child was found.
      return new ActivityMyEnquiriesBinding((RelativeLayout) rootView, backBt, btnAddEnquiry,
          recyclerview, toolbar, tvDataNotFound, tvTitle);
    }
    // Only reachable through a break; turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
