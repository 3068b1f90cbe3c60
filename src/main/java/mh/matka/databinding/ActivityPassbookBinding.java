/*
 * Binds the passbook screen's layout to typed fields for its toolbar, header, list, empty-state
 * view and paging controls. A ConstraintLayout is its root. inflate builds the tree from the
 * layout resource and passes it to bind, which looks up each required child in a fixed order. The
 * binding is built only when all of them are found; the first missing ID ends binding with an
 * exception naming it. Like the drawer on the main screen, passbookRoot is not looked up by ID: it
 * is the root view itself.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityPassbookBinding implements ViewBinding {
  public final ImageView backBt;

  public final LinearLayout btNext;

  public final LinearLayout btPrev;

  public final LinearLayout header;

  public final LinearLayout notFound;

  public final TextView pageNumber;

  public final RelativeLayout pagerBar;

  public final LinearLayout pagerInner;

  /**
   * Private and returned by getRoot; the public passbookRoot field refers to this same object.
   */
  private final ConstraintLayout rootView;

  /**
   * Set by casting the root, so it always equals getRoot() and never comes from an ID lookup.
   */
  public final ConstraintLayout passbookRoot;

  public final RecyclerView recyclerview;

  public final ImageView refreshBt;

  public final LinearLayout toolbar;

  /**
   * Private so that instances come only from bind, after every required view was found.
   */
  private ActivityPassbookBinding(ConstraintLayout rootView, ImageView backBt, LinearLayout btNext,
      LinearLayout btPrev, LinearLayout header, LinearLayout notFound, TextView pageNumber,
      RelativeLayout pagerBar, LinearLayout pagerInner, ConstraintLayout passbookRoot,
      RecyclerView recyclerview, ImageView refreshBt, LinearLayout toolbar) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btNext = btNext;
    this.btPrev = btPrev;
    this.header = header;
    this.notFound = notFound;
    this.pageNumber = pageNumber;
    this.pagerBar = pagerBar;
    this.pagerInner = pagerInner;
    this.passbookRoot = passbookRoot;
    this.recyclerview = recyclerview;
    this.refreshBt = refreshBt;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that inflate created or that was passed to bind.
    return rootView;
  }

  public static ActivityPassbookBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a window
    // or container.
    return inflate(inflater, null, false);
  }

  public static ActivityPassbookBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the new root, which bind
    // needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_passbook, parent, false);
    // Attaching by hand needs a non-null parent; a null parent here would throw from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPassbookBinding bind(View rootView) {
    int id;
    // Any lookup below that returns null jumps past the return to the error code, carrying the
    // failing ID in id.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.btNext;
      LinearLayout btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.btPrev;
      LinearLayout btPrev = ViewBindings.findChildViewById(rootView, id);
      if (btPrev == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.notFound;
      LinearLayout notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.pagerBar;
      RelativeLayout pagerBar = ViewBindings.findChildViewById(rootView, id);
      if (pagerBar == null) {
        break missingId;
      }

      id = R.id.pagerInner;
      LinearLayout pagerInner = ViewBindings.findChildViewById(rootView, id);
      if (pagerInner == null) {
        break missingId;
      }

      // The cast happens partway through the lookups, so a root of the wrong type fails with
      // ClassCastException before recyclerview, refreshBt and toolbar are checked.
      ConstraintLayout passbookRoot = (ConstraintLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshBt;
      ImageView refreshBt = ViewBindings.findChildViewById(rootView, id);
      if (refreshBt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both rootView and passbookRoot are given the same root view, cast the same way.
      return new ActivityPassbookBinding((ConstraintLayout) rootView, backBt, btNext, btPrev,
          header, notFound, pageNumber, pagerBar, pagerInner, passbookRoot, recyclerview, refreshBt,
          toolbar);
    }
    // The resource name makes the message readable, for example "package:id/pageNumber" when
    // pageNumber is the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
