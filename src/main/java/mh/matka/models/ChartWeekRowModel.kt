package mh.matka.models

//
// One chart row: a range label plus six positional day cells (unset cells are null).
//
class ChartWeekRowModel {
    var rangeLabel: String = ""
    /**
     * Starts as six null slots, so check each cell for null before reading it.
     */
    var days: Array<ChartEntryModel?> = arrayOfNulls(6)
}
