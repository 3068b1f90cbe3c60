/*
 * Holds direct references to the views of the dialog_market_info layout, so callers can set the
 * market name, day and date, open and close session times and the status pill without looking
 * views up again. An instance comes from one of two paths. inflate builds the layout from the
 * resource and then calls bind. bind can also wrap a view tree that was inflated elsewhere. bind
 * checks every expected child in a fixed order and throws before construction if any is absent, so
 * every public field is non-null once an instance exists. The object keeps no other state.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class DialogMarketInfoBinding implements ViewBinding {
  /**
   * Handed back by getRoot. bind casts its argument to LinearLayout, so that must be the outermost
   * element of the layout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btCloseDialog;

  @NonNull
  public final LinearLayout btOkDialog;

  @NonNull
  public final LinearLayout cardCloseSession;

  @NonNull
  public final LinearLayout cardOpenSession;

  @NonNull
  public final LinearLayout statusPill;

  @NonNull
  public final TextView tvCloseBidTime;

  @NonNull
  public final TextView tvCloseResultTime;

  @NonNull
  public final TextView tvDayName;

  @NonNull
  public final TextView tvFullDate;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvOpenBidLabel;

  @NonNull
  public final TextView tvOpenBidTime;

  @NonNull
  public final TextView tvOpenResultLabel;

  @NonNull
  public final TextView tvOpenResultTime;

  @NonNull
  public final TextView tvStatusPill;

  /**
   * Private, so instances come only from bind, after every one of the fifteen child views has been
   * found.
   */
  private DialogMarketInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btCloseDialog, @NonNull LinearLayout btOkDialog,
      @NonNull LinearLayout cardCloseSession, @NonNull LinearLayout cardOpenSession,
      @NonNull LinearLayout statusPill, @NonNull TextView tvCloseBidTime,
      @NonNull TextView tvCloseResultTime, @NonNull TextView tvDayName,
      @NonNull TextView tvFullDate, @NonNull TextView tvMarketName, @NonNull TextView tvOpenBidLabel,
      @NonNull TextView tvOpenBidTime, @NonNull TextView tvOpenResultLabel,
      @NonNull TextView tvOpenResultTime, @NonNull TextView tvStatusPill) {
    this.rootView = rootView;
    this.btCloseDialog = btCloseDialog;
    this.btOkDialog = btOkDialog;
    this.cardCloseSession = cardCloseSession;
    this.cardOpenSession = cardOpenSession;
    this.statusPill = statusPill;
    this.tvCloseBidTime = tvCloseBidTime;
    this.tvCloseResultTime = tvCloseResultTime;
    this.tvDayName = tvDayName;
    this.tvFullDate = tvFullDate;
    this.tvMarketName = tvMarketName;
    this.tvOpenBidLabel = tvOpenBidLabel;
    this.tvOpenBidTime = tvOpenBidTime;
    this.tvOpenResultLabel = tvOpenResultLabel;
    this.tvOpenResultTime = tvOpenResultTime;
    this.tvStatusPill = tvStatusPill;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers get the concrete root type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form without a container: the root gets no layout params from a parent and is never attached.
   */
  @NonNull
  public static DialogMarketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because inflating with it true returns the parent instead of the
    // new root, and bind needs the root. The parent is still passed so the inflater can give the
    // root layout params that suit it.
    View root = inflater.inflate(R.layout.dialog_market_info, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the resource id in id before searching, so a break out of this block leaves
    // id naming the first missing view. For example, if btCloseDialog is found but btOkDialog is
    // not, id equals R.id.btOkDialog at the break, and the thirteen later lookups never run.
    missingId: {
      id = R.id.btCloseDialog;
      // findChildViewById searches beneath rootView and returns null when no view carries the id,
      // which is what each check below tests.
      FrameLayout btCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btCloseDialog == null) {
        break missingId;
      }

      id = R.id.btOkDialog;
      LinearLayout btOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btOkDialog == null) {
        break missingId;
      }

      id = R.id.cardCloseSession;
      LinearLayout cardCloseSession = ViewBindings.findChildViewById(rootView, id);
      if (cardCloseSession == null) {
        break missingId;
      }

      id = R.id.cardOpenSession;
      LinearLayout cardOpenSession = ViewBindings.findChildViewById(rootView, id);
      if (cardOpenSession == null) {
        break missingId;
      }

      id = R.id.statusPill;
      LinearLayout statusPill = ViewBindings.findChildViewById(rootView, id);
      if (statusPill == null) {
        break missingId;
      }

      id = R.id.tvCloseBidTime;
      TextView tvCloseBidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBidTime == null) {
        break missingId;
      }

      id = R.id.tvCloseResultTime;
      TextView tvCloseResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseResultTime == null) {
        break missingId;
      }

      id = R.id.tvDayName;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tvFullDate;
      TextView tvFullDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDate == null) {
        break missingId;
      }

      id = R.id.tvMarketName;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tvOpenBidLabel;
      TextView tvOpenBidLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBidLabel == null) {
        break missingId;
      }

      id = R.id.tvOpenBidTime;
      TextView tvOpenBidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBidTime == null) {
        break missingId;
      }

      id = R.id.tvOpenResultLabel;
      TextView tvOpenResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenResultLabel == null) {
        break missingId;
      }

      id = R.id.tvOpenResultTime;
      TextView tvOpenResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenResultTime == null) {
        break missingId;
      }

      id = R.id.tvStatusPill;
      TextView tvStatusPill = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPill == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast here, not checked
      // earlier.
      return new DialogMarketInfoBinding((LinearLayout) rootView, btCloseDialog, btOkDialog,
          cardCloseSession, cardOpenSession, statusPill, tvCloseBidTime, tvCloseResultTime,
          tvDayName, tvFullDate, tvMarketName, tvOpenBidLabel, tvOpenBidTime, tvOpenResultLabel,
          tvOpenResultTime, tvStatusPill);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. A missing view is reported as NullPointerException rather than returning a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
