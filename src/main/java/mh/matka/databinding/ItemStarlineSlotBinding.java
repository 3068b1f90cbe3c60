/*
 * Binds the item_starline_slot layout. It either inflates the layout or takes a root that is
 * already inflated, looks up eight required child views by id, and keeps them in public final
 * fields next to the CardView root. Both inflate overloads end in bind, so every instance passes
 * through the same lookup. A missing child makes the whole binding fail with an exception instead
 * of leaving a null field.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ItemStarlineSlotBinding implements ViewBinding {
  /**
   * The layout root, handed back by getRoot. bind casts the passed view to CardView, so the
   * layout's top element has to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout lvCloseTime;

  @NonNull
  public final ImageView marketIcon;

  @NonNull
  public final TextView marketId;

  @NonNull
  public final TextView marketName;

  @NonNull
  public final TextView marketStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemStarlineSlotBinding(@NonNull CardView rootView, @NonNull LinearLayout llChart,
      @NonNull LinearLayout lvCloseTime, @NonNull ImageView marketIcon,
      @NonNull TextView marketId, @NonNull TextView marketName, @NonNull TextView marketStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTime2) {
    this.rootView = rootView;
    this.llChart = llChart;
    this.lvCloseTime = lvCloseTime;
    this.marketIcon = marketIcon;
    this.marketId = marketId;
    this.marketName = marketName;
    this.marketStatus = marketStatus;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's own layout_ attributes then have no
   * parent to produce layout params from.
   */
  @NonNull
  public static ItemStarlineSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarlineSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build the root's layout params. Inflation itself never
    // attaches, so bind always gets the layout root and not the parent. Attaching is done by hand
    // below, which means attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_starline_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one missing. The labeled
   * block gives every failure one shared exit, and id still holds the lookup that failed.
   */
  @NonNull
  public static ItemStarlineSlotBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_chart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.lvCloseTime;
      LinearLayout lvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (lvCloseTime == null) {
        break missingId;
      }

      id = R.id.marketIcon;
      ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
        break missingId;
      }

      id = R.id.marketId;
      TextView marketId = ViewBindings.findChildViewById(rootView, id);
      if (marketId == null) {
        break missingId;
      }

      id = R.id.marketName;
      TextView marketName = ViewBindings.findChildViewById(rootView, id);
      if (marketName == null) {
        break missingId;
      }

      id = R.id.marketStatus;
      TextView marketStatus = ViewBindings.findChildViewById(rootView, id);
      if (marketStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a CardView throws
      // ClassCastException here, not the missing-view error.
      return new ItemStarlineSlotBinding((CardView) rootView, llChart, lvCloseTime, marketIcon,
          marketId, marketName, marketStatus, tvTime, tvTime2);
    }
    // Turns the numeric id into its full resource name so the message names the view, for example
    // package:id/tvTime when tvTime is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
