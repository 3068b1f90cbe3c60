package mh.matka.models

//
// One chart result of a Starline slot or Galidisawar market.
//
class StarResultModel {
    /**
     * Every field defaults to an empty string, so unset values read as blank, never null.
     */
    var game_name: String = ""
    var result_date: String = ""
    /**
     * This is text, so leading zeros stay; parse it before comparing as a number.
     */
    var open_number: String = ""
}
