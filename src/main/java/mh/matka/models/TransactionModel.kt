package mh.matka.models

//
// One wallet transaction (deposit history or passbook entry).
//
class TransactionModel {
    /**
     * Every field defaults to an empty string, so unset values read as blank.
     */
    var amount: String = ""
    var date: String = ""
    var time: String = ""
    var status: String = ""
    var remarks: String = ""
    var updated_amount: String = ""
}
