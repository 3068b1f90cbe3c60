package mh.matka.starline

import mh.matka.R
import mh.matka.adepters.GalidisawarWinsAdepter
import mh.matka.models.GaliBidResultModel

/**
 * The user's Starline wins between two dates, from the first of the month to today at first.
 */
class StarWinActivity : StarlineBidHistoryActivity() {

    override val layout = R.layout.activity_star_win
    override val endpoint = "api/bid/starline/win-report"

    override fun makeAdapter(list: ArrayList<GaliBidResultModel>) =
        GalidisawarWinsAdepter(list, this, object : GalidisawarWinsAdepter.ClickAdepterListener {
            override fun deleteClicked(position: Int) {}
        })
}
