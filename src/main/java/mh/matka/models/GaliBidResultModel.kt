package mh.matka.models

//
// One Galidisawar (or Starline) bid or win entry.
//
class GaliBidResultModel {
    /**
     * Every field defaults to an empty string, so unset values read as blank, never null.
     * Starline rows carry their digit in left_digit, with right_digit "NA".
     */
    var bid_id: String = ""
    var game_name: String = ""
    var game_type: String = ""
    var left_digit: String = ""
    var right_digit: String = ""
    /**
     * Points stay as received text, so parse them before any sum or comparison.
     */
    var points: String = ""
    var winning_points: String = ""
    var date: String = ""
}
