/*
 * Binds activity_galidisawar_bid_history. Its seven looked-up children are backBt, btFilter, the
 * fromDate and toDate TextViews, two calendar images and a RecyclerView. inflate creates the tree
 * and delegates to bind. bind looks the children up in order and builds the binding through the
 * private constructor, and getRoot returns the LinearLayout root.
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
 * Holds the views of activity_galidisawar_bid_history. bind either fills every field or throws, so none is null
 * afterwards.
 */
public final class ActivityGalidisawarBidHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final TextView btFilter;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final ImageView ivCalander;

  @NonNull
  public final ImageView ivCalander1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView toDate;

  /**
   * Takes views that are already resolved; it does no lookups of its own and is reached only from
   * bind.
   */
  private ActivityGalidisawarBidHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBt, @NonNull TextView btFilter, @NonNull TextView fromDate,
      @NonNull ImageView ivCalander, @NonNull ImageView ivCalander1,
      @NonNull RecyclerView recyclerview, @NonNull TextView toDate) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btFilter = btFilter;
    this.fromDate = fromDate;
    this.ivCalander = ivCalander;
    this.ivCalander1 = ivCalander1;
    this.recyclerview = recyclerview;
    this.toDate = toDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalidisawarBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalidisawarBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the attach flag is handled below.
    View root = inflater.inflate(R.layout.activity_galidisawar_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalidisawarBidHistoryBinding bind(@NonNull View rootView) {
    // The first view not found is the one reported.
    int id;
    // A labeled block used as a forward jump. Any failed lookup breaks to the throw after the
    // block, and success returns from inside it, so no flag variable is needed.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.btFilter;
      TextView btFilter = ViewBindings.findChildViewById(rootView, id);
      if (btFilter == null) {
        break missingId;
      }

      id = R.id.fromDate;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.ivCalander;
      ImageView ivCalander = ViewBindings.findChildViewById(rootView, id);
      if (ivCalander == null) {
        break missingId;
      }

      id = R.id.ivCalander1;
      ImageView ivCalander1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCalander1 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // If recyclerview is missing, the five lookups before it have already succeeded, and the
      // message names recyclerview.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toDate;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails with a ClassCastException.
      return new ActivityGalidisawarBidHistoryBinding((LinearLayout) rootView, backBt, btFilter,
          fromDate, ivCalander, ivCalander1, recyclerview, toDate);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
