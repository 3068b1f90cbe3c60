/*
 * Holds one Starline slot's fields as strings, each defaulting to empty rather than null.
 */
package mh.matka.models

//
// One Starline slot.
//
class GameResult {
    var games_name: String = ""
    var games_name_hindi: String = ""
    var open_time: String = ""
    var market_status: String = ""
    var digit: String = ""
    var pana: String = ""
    var game_status: String = ""
}
