/*
 * Binds activity_galidisawar_chart, whose only looked-up children are backBt and recyclerview.
 * inflate builds the view tree and passes it to bind. bind resolves both ids and calls the private
 * constructor, and getRoot returns the LinearLayout root.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

/**
 * Holds the views of activity_galidisawar_chart. bind either fills every field or throws, so none is null
 * afterwards.
 */
public final class ActivityGalidisawarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityGalidisawarChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBt,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalidisawarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, through the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalidisawarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_galidisawar_chart, parent, false);
    // parent.addView needs a non-null parent, so attachToParent true requires one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalidisawarChartBinding bind(@NonNull View rootView) {
    // The first view not found is the one reported.
    int id;
    // backBt is checked first, so if both views are missing the message names backBt.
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

      // Reached with both views found; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ActivityGalidisawarChartBinding((LinearLayout) rootView, backBt, recyclerview);
    }
    // getResourceName gives the full name of the id that was held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
