package mh.matka.starline

import mh.matka.R

/**
 * The user's Starline wins between two dates, from the first of the month to today at first.
 * Its rows are the bid history's, with the winning points shown.
 */
class StarWinActivity : StarlineBidHistoryActivity() {

    override val layout = R.layout.activity_star_win
    /**
     * Only layout and endpoint differ from the history. The reply is read the same way.
     */
    override val endpoint = "api/bid/starline/win-report"
}
