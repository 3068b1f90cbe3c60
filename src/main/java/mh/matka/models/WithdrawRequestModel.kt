/*
 * Mutable withdraw-request record; all six fields, points included, are Strings that start empty.
 */
package mh.matka.models

//
// Withdraw-request row.
//
class WithdrawRequestModel {
    var points: String = ""
    var remark: String = ""
    var date: String = ""
    var time: String = ""
    var status: String = ""
    var receiptImage: String = ""
}
