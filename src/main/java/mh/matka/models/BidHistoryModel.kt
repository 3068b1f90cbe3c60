/*
 * Mutable bid history record; every field is a String starting as "", never null.
 */
package mh.matka.models

//
// One bid history entry.
//
class BidHistoryModel {
    var bid_id: String = ""
    var game_name: String = ""
    var game_type: String = ""
    var session: String = ""
    var open_pana: String = ""
    var open_digit: String = ""
    var close_pana: String = ""
    var close_digit: String = ""
    var points_action: String = ""
    /**
     * Date and time stay separate, unparsed strings.
     */
    var date: String = ""
    var time: String = ""
}
