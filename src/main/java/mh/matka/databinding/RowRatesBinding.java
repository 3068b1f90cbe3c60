/*
 * Binds a row_rates layout. inflate builds the view tree, and bind looks up the single required
 * TextView tvSingle beneath the CardView root, returning a holder for both or throwing if tvSingle
 * is absent.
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

public final class RowRatesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvSingle;

  private RowRatesBinding(@NonNull CardView rootView, @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching leaves addView as the only place the root joins
    // parent, which happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSingle;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new RowRatesBinding((CardView) rootView, tvSingle);
    }
    // Reached only through the break above, so id is R.id.tvSingle and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
