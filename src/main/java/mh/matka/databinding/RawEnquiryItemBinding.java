/*
 * Binds the raw_enquiry_item layout, a CardView whose children show a query, its date and status,
 * and a reply with its own time. inflate creates the view tree and hands it to bind, which finds
 * the six required children by id. The results are stored in final fields. One missing child stops
 * binding with a NullPointerException that carries the child's resource name.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class RawEnquiryItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It must be a CardView, because bind casts to that type only after
   * all children are found.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layReply;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvRepliedAt;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvStatus;

  private RawEnquiryItemBinding(@NonNull CardView rootView, @NonNull LinearLayout layReply,
      @NonNull TextView tvDate, @NonNull TextView tvQuery, @NonNull TextView tvRepliedAt,
      @NonNull TextView tvReply, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.layReply = layReply;
    this.tvDate = tvDate;
    this.tvQuery = tvQuery;
    this.tvRepliedAt = tvRepliedAt;
    this.tvReply = tvReply;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawEnquiryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the new card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawEnquiryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so bind receives the card and not
    // the parent. Attaching happens manually afterwards.
    View root = inflater.inflate(R.layout.raw_enquiry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so on any break id identifies exactly the child that
   * was not found.
   */
  @NonNull
  public static RawEnquiryItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layReply;
      LinearLayout layReply = ViewBindings.findChildViewById(rootView, id);
      if (layReply == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvQuery;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tvRepliedAt;
      TextView tvRepliedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedAt == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Only reached once all six lookups succeed. A root of another type throws
      // ClassCastException here.
      return new RawEnquiryItemBinding((CardView) rootView, layReply, tvDate, tvQuery, tvRepliedAt,
          tvReply, tvStatus);
    }
    // getResourceName gives the full name, such as package:id/tvReply, so a layout lacking tvReply
    // reports that name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
