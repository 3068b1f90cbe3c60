package mh.matka.screen

import java.text.SimpleDateFormat
import mh.matka.models.MarketModel

// Sort key by open time; markets whose time can't be parsed sort last.
class OpenTimeKey(private val activity: MainActivity, private val timeFmt: SimpleDateFormat) : (MarketModel) -> Comparable<*> {
    /**
     * Parsed keys compare as Long millis; a parse exception or null result gives Long.MAX_VALUE.
     */
    override fun invoke(market: MarketModel): Comparable<*> =
        activity.runCatching { timeFmt.parse(market.open_time)?.time }
            .getOrNull()
            ?: Long.MAX_VALUE
}
