/*
 * Shows and edits the user's contact details held in the session's userInfo. onCreateView injects
 * dependencies, copies userInfo into the text fields, hides rows that UserInfoTask does not
 * require, and wires the state spinner to write stateID back at once. The text fields are read
 * back only in setUserVisibleHint, which copies them into userInfo and saves it with
 * writeUserInfo, rethrowing an IOException as a RuntimeException.
 */
package com.miroren.twandroid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.miroren.twandroid.AppConfig
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.FragmentUtils
import com.miroren.twandroid.ITWGlobals
import com.miroren.twandroid.PropertyChoices
import com.miroren.twandroid.R
import com.miroren.twandroid.WizardActivity
import com.miroren.twandroid.task.UserInfoTask

import java.io.IOException

import javax.inject.Inject

class UserInfoFragment : Fragment() {
    @Inject
    lateinit var propertyChoices: PropertyChoices
    @Inject
    lateinit var session: ITWGlobals
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection has to run before propertyChoices is read below; it also fills session, which
        // is replaced a few lines later.
        DaggerHelper.getModule().inject(this)
        val view: View = inflater.inflate(R.layout.fragment_user_info, container, false)
        // The instructional text is made visible only for these two app builds, and otherwise the
        // layout's own visibility stays.
        if (AppConfig.isIwatchTexasApp || AppConfig.isIwatchNovaApp) {
            view.findViewById<View>(R.id.instructionalTextView).visibility = View.VISIBLE
        }
        val activity = activity as WizardActivity
        val session = activity.session
        // Using the activity's session means setUserVisibleHint saves into the same object the
        // fields were loaded from.
        this.session = session
        val userInfo = this.session.userInfo
        FragmentUtils.setTextFieldValue(view, R.id.textAddress, userInfo.address)
        FragmentUtils.setTextFieldValue(view, R.id.textCity, userInfo.city)
        FragmentUtils.setTextFieldValue(view, R.id.textEmail, userInfo.email)
        FragmentUtils.setTextFieldValue(view, R.id.textName, userInfo.name)
        FragmentUtils.setTextFieldValue(view, R.id.textOrganization, userInfo.organization)
        FragmentUtils.setTextFieldValue(view, R.id.textTelephone, userInfo.telephone)
        FragmentUtils.setTextFieldValue(view, R.id.textZip, userInfo.zip)
        // GONE only removes these rows from the layout; the fields are still read and saved in
        // setUserVisibleHint.
        if (!UserInfoTask.isAddressRequired) {
            view.findViewById<View>(R.id.ri_address).visibility = View.GONE
            view.findViewById<View>(R.id.ri_city).visibility = View.GONE
            view.findViewById<View>(R.id.ri_state).visibility = View.GONE
            view.findViewById<View>(R.id.ri_zip).visibility = View.GONE
        }
        if (!UserInfoTask.isNameRequired) {
            view.findViewById<View>(R.id.ri_name).visibility = View.GONE
        }
        if (!UserInfoTask.isTelephoneRequired) {
            view.findViewById<View>(R.id.ri_phone).visibility = View.GONE
        }
        // The spinner writes stateID on each selection, unlike the text fields, which are copied
        // back only when visibility changes.
        FragmentUtils.setUpSpinner(
            view, propertyChoices.stateChoices, R.id.spnStateID, userInfo.stateID,
            object : TWSpinnerListener() {
                override fun setValue(key: Int) {
                    userInfo.stateID = key
                }
            })
        return view
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility hints can arrive while the fragment is detached, and without an activity
        // there are no fields to read.
        if (activity == null) {
            return
        }
        // isVisibleToUser is not checked, so the fields are saved both when the page is shown and
        // when it is left.
        val userInfo = session.userInfo
        userInfo.address = FragmentUtils.getTextFieldValue(activity, R.id.textAddress)
        userInfo.city = FragmentUtils.getTextFieldValue(activity, R.id.textCity)
        userInfo.email = FragmentUtils.getTextFieldValue(activity, R.id.textEmail)
        userInfo.name = FragmentUtils.getTextFieldValue(activity, R.id.textName)
        userInfo.organization = FragmentUtils.getTextFieldValue(activity, R.id.textOrganization)
        userInfo.telephone = FragmentUtils.getTextFieldValue(activity, R.id.textTelephone)
        userInfo.zip = FragmentUtils.getTextFieldValue(activity, R.id.textZip)
        // A write failure is rethrown unchecked, so it propagates out of this visibility callback.
        try {
            session.writeUserInfo()
        } catch (e: IOException) {
            throw RuntimeException("Couldn't write user info.", e)
        }
    }

    companion object {
        fun newInstance(): UserInfoFragment {
            return UserInfoFragment()
        }
    }
}
