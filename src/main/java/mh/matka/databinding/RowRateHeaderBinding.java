/*
 * Wraps a row_rate_header layout whose root is itself a TextView, so the holder has no child
 * lookups and getRoot returns that TextView directly.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mh.matka.R;

public final class RowRateHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RowRateHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_rate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRateHeaderBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with a NullPointerException whose message is rootView; a
    // non-null view that is not a TextView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowRateHeaderBinding((TextView) rootView);
  }
}
