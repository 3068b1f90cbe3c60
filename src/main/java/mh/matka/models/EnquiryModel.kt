package mh.matka.models

//
// Enquiry row with its admin reply.
//
class EnquiryModel {
    /**
     * An unset id reads as 0 and unset text fields as empty strings.
     */
    var id: Int = 0
    var query: String = ""
    var reply: String = ""
    var repliedAt: String = ""
    var status: String = ""
    var date: String = ""
}
