/*
 * A plain mutable holder of contact details, with no checks on any field. Its serialVersionUID
 * must stay the same for copies serialized earlier to load again.
 */
package com.miroren.twandroid.report

import java.io.Serializable

/**
 * The reporter's own contact details. They are kept apart from any activity report and saved whole
 * by UserInfoPersister. Text fields start empty rather than null; stateID is null until a state is
 * chosen.
 */
class UserInfo : Serializable {
    var name: String = ""
    var organization: String = ""
    var address: String = ""
    var city: String = ""
    var stateID: Int? = null
    var zip: String = ""
    var telephone: String = ""
    var email: String = ""

    companion object {
        private const val serialVersionUID = 1L
    }
}
