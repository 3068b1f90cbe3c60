/*
 * Holds the closePanna, jodi and openPanna TextViews of a row_week_chart_day_pana layout under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which searches for the three
 * children in that order and constructs the holder only when all are found. The first absent one
 * becomes a NullPointerException carrying its resource name.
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

public final class RowWeekChartDayPanaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closePanna;

  @NonNull
  public final TextView jodi;

  @NonNull
  public final TextView openPanna;

  /**
   * Reached only from bind, after every lookup returned non-null.
   */
  private RowWeekChartDayPanaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closePanna, @NonNull TextView jodi, @NonNull TextView openPanna) {
    this.rootView = rootView;
    this.closePanna = closePanna;
    this.jodi = jodi;
    this.openPanna = openPanna;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWeekChartDayPanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is valid only with attachToParent false, since parent.addView would otherwise
   * throw.
   */
  @NonNull
  public static RowWeekChartDayPanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_week_chart_day_pana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWeekChartDayPanaBinding bind(@NonNull View rootView) {
    int id;
    // If only openPanna is absent, closePanna and jodi are found, id ends as R.id.openPanna, and
    // the holder is never built.
    missingId: {
      id = R.id.closePanna;
      TextView closePanna = ViewBindings.findChildViewById(rootView, id);
      if (closePanna == null) {
        break missingId;
      }

      id = R.id.jodi;
      TextView jodi = ViewBindings.findChildViewById(rootView, id);
      if (jodi == null) {
        break missingId;
      }

      id = R.id.openPanna;
      TextView openPanna = ViewBindings.findChildViewById(rootView, id);
      if (openPanna == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new RowWeekChartDayPanaBinding((LinearLayout) rootView, closePanna, jodi, openPanna);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
