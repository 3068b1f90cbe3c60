/*
 * Gives typed access to the views of the item_game_card layout, a CardView holding a calendar
 * icon, a framed market icon, market id, name and status texts, two time labels and an llChart
 * container. inflate turns the layout resource into views and passes the root to bind, and bind
 * can also take an already inflated tree. bind looks up the nine children in a fixed order and
 * throws if any is missing, so each final field is guaranteed non-null. Nothing else is stored
 * beyond these references.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ItemGameCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView. The cast in bind fails with ClassCastException if the
   * layout root is anything else.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final ImageView marketIcon;

  @NonNull
  public final FrameLayout marketIconFrame;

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
   * Private, so construction only happens through bind after every view was found.
   */
  private ItemGameCardBinding(@NonNull CardView rootView, @NonNull ImageView calendarIcon,
      @NonNull LinearLayout llChart, @NonNull ImageView marketIcon,
      @NonNull FrameLayout marketIconFrame, @NonNull TextView marketId, @NonNull TextView marketName,
      @NonNull TextView marketStatus, @NonNull TextView tvTime, @NonNull TextView tvTime2) {
    this.rootView = rootView;
    this.calendarIcon = calendarIcon;
    this.llChart = llChart;
    this.marketIcon = marketIcon;
    this.marketIconFrame = marketIconFrame;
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

  @NonNull
  public static ItemGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new card instead of the parent. Passing
    // the parent still lets it compute layout params suited to that container.
    View root = inflater.inflate(R.layout.item_game_card, parent, false);
    // Attachment is done by hand. A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being searched. When a lookup returns null, the break
    // carries that id out of the block. For example, a layout without marketIconFrame stops at
    // that step and reports marketIconFrame, with the five later views unchecked.
    missingId: {
      id = R.id.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      // The resource id uses an underscore, ll_chart, though the field is llChart.
      id = R.id.ll_chart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.marketIcon;
      ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
        break missingId;
      }

      id = R.id.marketIconFrame;
      FrameLayout marketIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (marketIconFrame == null) {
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

      // Reached only if all nine lookups succeeded. The root cast happens last.
      return new ItemGameCardBinding((CardView) rootView, calendarIcon, llChart, marketIcon,
          marketIconFrame, marketId, marketName, marketStatus, tvTime, tvTime2);
    }
    // Resolves the numeric id to its readable resource name, which is then thrown inside a
    // NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
