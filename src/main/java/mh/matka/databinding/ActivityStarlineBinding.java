/*
 * Binds the starline screen layout. inflate builds R.layout.activity_starline and passes its root
 * to bind. bind resolves nine child views by id, takes the root itself as main, and hands them all
 * to the private constructor. The binding exposes the toolbar and back button, the history and
 * rates entries, the notification SwitchCompat, the not-found panel and the RecyclerView as
 * non-null final fields. Any missing child stops bind with an exception naming that id.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

/** ViewBinding for R.layout.activity_starline. */
public final class ActivityStarlineBinding implements ViewBinding {

    /**
     * Root of the layout, a LinearLayoutCompat. The same object is also published as main.
     */
    @NonNull private final LinearLayoutCompat rootView;

    @NonNull public final ImageView backBt;
    @NonNull public final LinearLayout cardBidHistory;
    @NonNull public final TextView cardStarlineRates;
    @NonNull public final TextView cardWinHistory;
    @NonNull public final LinearLayout containerRates;
    /**
     * Refers to the same view as rootView, not to a separate child.
     */
    @NonNull public final LinearLayoutCompat main;
    @NonNull public final LinearLayout notFound;
    @NonNull public final SwitchCompat notifSwitch;
    @NonNull public final RecyclerView rvGame;
    @NonNull public final RelativeLayout toolbar;

    /**
     * Only bind calls this, after every looked-up view has been confirmed non-null.
     */
    private ActivityStarlineBinding(@NonNull LinearLayoutCompat rootView,
                                    @NonNull ImageView backBt,
                                    @NonNull LinearLayout cardBidHistory,
                                    @NonNull TextView cardStarlineRates,
                                    @NonNull TextView cardWinHistory,
                                    @NonNull LinearLayout containerRates,
                                    @NonNull LinearLayoutCompat main,
                                    @NonNull LinearLayout notFound,
                                    @NonNull SwitchCompat notifSwitch,
                                    @NonNull RecyclerView rvGame,
                                    @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.backBt = backBt;
        this.cardBidHistory = cardBidHistory;
        this.cardStarlineRates = cardStarlineRates;
        this.cardWinHistory = cardWinHistory;
        this.containerRates = containerRates;
        this.main = main;
        this.notFound = notFound;
        this.notifSwitch = notifSwitch;
        this.rvGame = rvGame;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStarlineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and its layout_ attributes get no
        // parent params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStarlineBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout root. When attachToParent
        // is true, the caller's parent must not be null, since the next line calls addView on it.
        View root = inflater.inflate(R.layout.activity_starline, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityStarlineBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.backBt;
            ImageView backBt = ViewBindings.findChildViewById(rootView, id);
            if (backBt == null) break missingId;

            id = R.id.cardBidHistory;
            LinearLayout cardBidHistory = ViewBindings.findChildViewById(rootView, id);
            if (cardBidHistory == null) break missingId;

            id = R.id.cardStarlineRates;
            TextView cardStarlineRates = ViewBindings.findChildViewById(rootView, id);
            if (cardStarlineRates == null) break missingId;

            id = R.id.cardWinHistory;
            TextView cardWinHistory = ViewBindings.findChildViewById(rootView, id);
            if (cardWinHistory == null) break missingId;

            id = R.id.containerRates;
            LinearLayout containerRates = ViewBindings.findChildViewById(rootView, id);
            if (containerRates == null) break missingId;

            // main is the root view itself, taken by cast. findChildViewById looks only beneath
            // the root, so no lookup or null check is made here, and id keeps its previous value.
            LinearLayoutCompat main = (LinearLayoutCompat) rootView;

            // If notFound is absent, the lookups of backBt through containerRates have succeeded.
            // id then becomes R.id.notFound, the null check breaks out, and the exception names
            // notFound.
            id = R.id.notFound;
            LinearLayout notFound = ViewBindings.findChildViewById(rootView, id);
            if (notFound == null) break missingId;

            id = R.id.notifSwitch;
            SwitchCompat notifSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notifSwitch == null) break missingId;

            id = R.id.rvGame;
            RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
            if (rvGame == null) break missingId;

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            // Passes the root twice, once as rootView and once as main; both are the same
            // LinearLayoutCompat.
            return new ActivityStarlineBinding((LinearLayoutCompat) rootView, backBt, cardBidHistory,
                    cardStarlineRates, cardWinHistory, containerRates, main, notFound,
                    notifSwitch, rvGame, toolbar);
        }
        // id is always the last value set before the break, which is the missing view's id.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
