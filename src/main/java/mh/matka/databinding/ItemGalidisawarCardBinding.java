/*
 * Binds the views of the item_galidisawar_card layout, whose root is a CardView, into final
 * fields. This lets a caller set a card's name, id, status, icon and two time labels, and reach
 * the llChart, lvCloseTime and playBar containers directly. inflate creates the layout from its
 * resource and passes it to bind, and bind also accepts a tree inflated elsewhere. bind requires
 * all nine child views and throws before construction if one is absent, so no field of a built
 * instance is null.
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

public final class ItemGalidisawarCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to CardView, so the layout's outermost element
   * must be a CardView.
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
  public final LinearLayout playBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  /**
   * Private, so every instance has passed the full set of checks in bind.
   */
  private ItemGalidisawarCardBinding(@NonNull CardView rootView, @NonNull LinearLayout llChart,
      @NonNull LinearLayout lvCloseTime, @NonNull ImageView marketIcon,
      @NonNull TextView marketId, @NonNull TextView marketName, @NonNull TextView marketStatus,
      @NonNull LinearLayout playBar, @NonNull TextView tvTime, @NonNull TextView tvTime2) {
    this.rootView = rootView;
    this.llChart = llChart;
    this.lvCloseTime = lvCloseTime;
    this.marketIcon = marketIcon;
    this.marketId = marketId;
    this.marketName = marketName;
    this.marketStatus = marketStatus;
    this.playBar = playBar;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalidisawarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalidisawarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself, which bind needs. The parent only
    // lets the inflater give the card layout params fitting that parent, and attaching is done by
    // the addView below.
    View root = inflater.inflate(R.layout.item_galidisawar_card, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalidisawarCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it at the first missing view. If
    // marketIcon is absent, the message names marketIcon, and marketId and the later views are
    // never searched.
    missingId: {
      // The layout id is written ll_chart with an underscore, while the field is llChart.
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

      id = R.id.playBar;
      LinearLayout playBar = ViewBindings.findChildViewById(rootView, id);
      if (playBar == null) {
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

      // Reached only when all nine views were found. The cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemGalidisawarCardBinding((CardView) rootView, llChart, lvCloseTime, marketIcon,
          marketId, marketName, marketStatus, playBar, tvTime, tvTime2);
    }
    // Converts the numeric id into its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
