/*
 * Holds typed references into activity_weekly_chart: a back ImageView, a RecyclerView and a
 * toolbar title TextView inside a LinearLayout root. inflate inflates the layout and delegates to
 * bind. bind resolves the three children by id in order and builds the binding, or throws naming
 * the first id not found. The private constructor leaves bind as the only way to build one.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

/**
 * Holds the views of activity_weekly_chart. bind either fills every field or throws, so none is null
 * afterwards.
 */
public final class ActivityWeeklyChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityWeeklyChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBt,
      @NonNull RecyclerView recyclerview, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.recyclerview = recyclerview;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here by addView rather than by the inflater, so passing true with
    // a null parent throws.
    View root = inflater.inflate(R.layout.activity_weekly_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyChartBinding bind(@NonNull View rootView) {
    // The first view not found is the one reported.
    int id;
    // Lookups search only the root's descendants, in the order backBt, recyclerview, toolbarTitle.
    // The first null leaves id on that view for the message.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws ClassCastException
      // here.
      return new ActivityWeeklyChartBinding((LinearLayout) rootView, backBt, recyclerview,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
