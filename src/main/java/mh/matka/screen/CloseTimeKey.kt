package mh.matka.screen

import java.text.SimpleDateFormat
import mh.matka.models.MarketModel

// Sort key by close time; markets whose time can't be parsed sort last.
class CloseTimeKey(private val activity: MainActivity, private val timeFmt: SimpleDateFormat) : (MarketModel) -> Comparable<*> {
    /**
     * Parsed keys compare as Long millis; a parse exception or null result gives Long.MAX_VALUE.
     */
    override fun invoke(market: MarketModel): Comparable<*> =
        activity.runCatching { timeFmt.parse(market.close_time)?.time }
            .getOrNull()
            ?: Long.MAX_VALUE
}
