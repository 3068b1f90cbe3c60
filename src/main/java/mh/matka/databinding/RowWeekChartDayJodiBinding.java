/*
 * Wraps a row_week_chart_day_jodi layout with a LinearLayout root and one required TextView, jodi.
 * inflate builds the tree, and bind finds jodi beneath the root or throws a NullPointerException
 * naming it.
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

public final class RowWeekChartDayJodiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jodi;

  private RowWeekChartDayJodiBinding(@NonNull LinearLayout rootView, @NonNull TextView jodi) {
    this.rootView = rootView;
    this.jodi = jodi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWeekChartDayJodiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWeekChartDayJodiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the root joins parent through the addView
    // below, once, when attachToParent is true.
    View root = inflater.inflate(R.layout.row_week_chart_day_jodi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWeekChartDayJodiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break only when jodi is absent; otherwise the return inside it
    // skips the throw.
    missingId: {
      id = R.id.jodi;
      TextView jodi = ViewBindings.findChildViewById(rootView, id);
      if (jodi == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new RowWeekChartDayJodiBinding((LinearLayout) rootView, jodi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
