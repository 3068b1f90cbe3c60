/*
 * Holds the three TextViews of a row_time_table layout inside a CardView root. inflate builds the
 * tree and delegates to bind, which finds closeTime, gameName and openTime beneath the root in
 * that order. The holder is built only if all three are present; otherwise the first absent one is
 * reported by name.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class RowTimeTableBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView closeTime;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView openTime;

  private RowTimeTableBinding(@NonNull CardView rootView, @NonNull TextView closeTime,
      @NonNull TextView gameName, @NonNull TextView openTime) {
    this.rootView = rootView;
    this.closeTime = closeTime;
    this.gameName = gameName;
    this.openTime = openTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static RowTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_time_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimeTableBinding bind(@NonNull View rootView) {
    int id;
    // If closeTime is found but gameName is not, the break leaves id at R.id.gameName and openTime
    // is never looked up.
    missingId: {
      id = R.id.closeTime;
      TextView closeTime = ViewBindings.findChildViewById(rootView, id);
      if (closeTime == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.openTime;
      TextView openTime = ViewBindings.findChildViewById(rootView, id);
      if (openTime == null) {
        break missingId;
      }

      // The cast needs rootView to be a CardView.
      return new RowTimeTableBinding((CardView) rootView, closeTime, gameName, openTime);
    }
    // getResourceName gives the package:type/entry form of id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
