/*
 * Binds the item_recent_withdrawal layout, a LinearLayout with three text views for an amount, a
 * balance and a name. inflate creates the views from the resource and passes the root to bind,
 * which also works on a tree inflated elsewhere. bind checks all three views in order and throws
 * if any is missing, so the final fields are never null.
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

public final class ItemRecentWithdrawalBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's outermost element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRwAmount;

  @NonNull
  public final TextView tvRwBalance;

  @NonNull
  public final TextView tvRwName;

  private ItemRecentWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRwAmount,
      @NonNull TextView tvRwBalance, @NonNull TextView tvRwName) {
    this.rootView = rootView;
    this.tvRwAmount = tvRwAmount;
    this.tvRwBalance = tvRwBalance;
    this.tvRwName = tvRwName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row, not the parent. The parent is passed
    // only so the row's layout params match that container.
    View root = inflater.inflate(R.layout.item_recent_withdrawal, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it at the first absent view. For
    // instance, a missing tvRwAmount stops binding at once, and neither later view is looked up.
    missingId: {
      id = R.id.tvRwAmount;
      TextView tvRwAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRwAmount == null) {
        break missingId;
      }

      id = R.id.tvRwBalance;
      TextView tvRwBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRwBalance == null) {
        break missingId;
      }

      id = R.id.tvRwName;
      TextView tvRwName = ViewBindings.findChildViewById(rootView, id);
      if (tvRwName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The root cast fails with
      // ClassCastException if the root is another view type.
      return new ItemRecentWithdrawalBinding((LinearLayout) rootView, tvRwAmount, tvRwBalance,
          tvRwName);
    }
    // The numeric id is resolved to its resource name for the message, and the missing view is
    // reported as NullPointerException rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
