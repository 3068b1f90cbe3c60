/*
 * Mutable market record; all ten String fields start as "", so unset values read empty, not null.
 */
package mh.matka.models

//
// Market row.
//
class MarketModel {
    var games_name: String = ""
    var open_time: String = ""
    var close_time: String = ""
    var market_status: String = ""
    var game_status: String = ""
    var digit: String = ""
    var open_pana: String = ""
    var close_pana: String = ""
    var open_digit: String = ""
    var close_digit: String = ""
}
