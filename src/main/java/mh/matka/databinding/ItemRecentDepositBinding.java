/*
 * Binds the item_recent_deposit layout, a LinearLayout holding three text views for an amount, a
 * balance and a name. inflate builds the layout and passes the root to bind, and bind also accepts
 * views inflated elsewhere. bind requires all three views and throws before construction if one is
 * absent, so each final field is non-null.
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

public final class ItemRecentDepositBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRdAmount;

  @NonNull
  public final TextView tvRdBalance;

  @NonNull
  public final TextView tvRdName;

  private ItemRecentDepositBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRdAmount,
      @NonNull TextView tvRdBalance, @NonNull TextView tvRdName) {
    this.rootView = rootView;
    this.tvRdAmount = tvRdAmount;
    this.tvRdBalance = tvRdBalance;
    this.tvRdName = tvRdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself rather than the parent. The parent only
    // shapes the row's layout params.
    View root = inflater.inflate(R.layout.item_recent_deposit, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentDepositBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a break names the first missing view. If tvRdBalance is
    // absent, the message names it and tvRdName is never searched.
    missingId: {
      id = R.id.tvRdAmount;
      TextView tvRdAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRdAmount == null) {
        break missingId;
      }

      id = R.id.tvRdBalance;
      TextView tvRdBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRdBalance == null) {
        break missingId;
      }

      id = R.id.tvRdName;
      TextView tvRdName = ViewBindings.findChildViewById(rootView, id);
      if (tvRdName == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ItemRecentDepositBinding((LinearLayout) rootView, tvRdAmount, tvRdBalance,
          tvRdName);
    }
    // Turns the numeric id into its resource name and throws NullPointerException, so no partly
    // filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
