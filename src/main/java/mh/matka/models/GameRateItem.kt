package mh.matka.models

//
// One row of a game rate list: either a header or a plain text line.
//
class GameRateItem(
    val isHeader: Boolean,
    val text: String
)
