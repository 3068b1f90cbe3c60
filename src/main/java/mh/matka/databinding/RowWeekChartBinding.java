/*
 * Binds a row_week_chart layout: a LinearLayout root holding a dateRange TextView and a
 * daysContainer LinearLayout. inflate builds the tree and calls bind, which checks both children
 * in that order and throws a NullPointerException naming the first missing one.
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

public final class RowWeekChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateRange;

  /**
   * Typed as a LinearLayout, so callers get ViewGroup operations such as addView on it, not just
   * text access.
   */
  @NonNull
  public final LinearLayout daysContainer;

  private RowWeekChartBinding(@NonNull LinearLayout rootView, @NonNull TextView dateRange,
      @NonNull LinearLayout daysContainer) {
    this.rootView = rootView;
    this.dateRange = dateRange;
    this.daysContainer = daysContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWeekChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView.
   */
  @NonNull
  public static RowWeekChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_week_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWeekChartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the absent view's id.
    missingId: {
      id = R.id.dateRange;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.daysContainer;
      LinearLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a LinearLayout.
      return new RowWeekChartBinding((LinearLayout) rootView, dateRange, daysContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
