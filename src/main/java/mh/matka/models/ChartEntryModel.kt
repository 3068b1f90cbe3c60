package mh.matka.models

//
// One cell of the chart: date plus open/close panna and digit.
//
class ChartEntryModel {
    /**
     * All fields default to empty, so an unfilled cell reads as blanks.
     */
    var date: String = ""
    var openPanna: String = ""
    var openDigit: String = ""
    var closePanna: String = ""
    var closeDigit: String = ""
}
