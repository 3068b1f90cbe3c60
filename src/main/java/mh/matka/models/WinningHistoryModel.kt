/*
 * Holds one winning history entry as twelve string fields. Open and close pana and digit are kept
 * separately, and all fields default to empty, never null.
 */
package mh.matka.models

//
// One winning history entry.
//
class WinningHistoryModel {
    var bid_id: String = ""
    var game_name: String = ""
    var game_type: String = ""
    var session: String = ""
    var open_pana: String = ""
    var open_digit: String = ""
    var close_pana: String = ""
    var close_digit: String = ""
    var points_action: String = ""
    var winning_points: String = ""
    var date: String = ""
    var time: String = ""
}
