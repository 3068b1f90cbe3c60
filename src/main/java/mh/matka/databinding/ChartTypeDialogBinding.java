/*
 * Holds typed references to the four required views of the chart-type dialog layout, whose root is
 * a CardView. inflate builds the layout without attaching it, adds it to a parent if asked, and
 * passes the root to bind. bind looks up each child by ID in a fixed order and either builds the
 * binding or throws, naming the first missing ID.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ChartTypeDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btClose;

  @NonNull
  public final LinearLayout llJodiChart;

  @NonNull
  public final LinearLayout llPanaChart;

  @NonNull
  public final TextView marketName;

  private ChartTypeDialogBinding(@NonNull CardView rootView, @NonNull TextView btClose,
      @NonNull LinearLayout llJodiChart, @NonNull LinearLayout llPanaChart,
      @NonNull TextView marketName) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.llJodiChart = llJodiChart;
    this.llPanaChart = llPanaChart;
    this.marketName = marketName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CardView root that bind casts; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.chart_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartTypeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.btClose;
      // The lookups run in field order, so if both llPanaChart and marketName are absent the
      // exception names llPanaChart.
      TextView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.llJodiChart;
      LinearLayout llJodiChart = ViewBindings.findChildViewById(rootView, id);
      if (llJodiChart == null) {
        break missingId;
      }

      id = R.id.llPanaChart;
      LinearLayout llPanaChart = ViewBindings.findChildViewById(rootView, id);
      if (llPanaChart == null) {
        break missingId;
      }

      id = R.id.marketName;
      TextView marketName = ViewBindings.findChildViewById(rootView, id);
      if (marketName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ChartTypeDialogBinding((CardView) rootView, btClose, llJodiChart, llPanaChart,
          marketName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
