/*
 * Shows a dialog with three buttons (logout, change password, send alert); each click dismisses
 * the dialog and calls the matching method of the Callback the host has set. The callback must be
 * assigned before any button is pressed, otherwise the click handler throws.
 */
package com.miroren.twandroid.activity

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miroren.twandroid.databinding.ActivityBypassablePasswordChangeDescriptionBinding

class BypassableAlertSendingDialogFrament : DialogFragment() {

    private lateinit var binding: ActivityBypassablePasswordChangeDescriptionBinding

    /**
     * Set by the host after creating the dialog, and read only when a button is pressed.
     */
    var callback : Callback? = null

    fun logoutPressed() {
        // The dialog is dismissed before the null check, so it closes even when a missing callback
        // makes this method throw.
        dismiss()
        val cb = callback
        cb?: throw IllegalStateException("Not attached to a callback!!")
        cb.logout()
    }

    fun changePasswordPressed() {
        dismiss()
        val cb = callback
        cb?: throw IllegalStateException("Not attached to a callback!!")
        cb.changePassword()
    }

    fun sendAlertPressed() {
        dismiss()
        val cb = callback
        cb?: throw IllegalStateException("Not attached to a callback!!")
        cb.sendAlert()
    }

    companion object {
        fun newInstance() : BypassableAlertSendingDialogFrament {
            return BypassableAlertSendingDialogFrament()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        super.onCreate(savedInstanceState)
        binding = ActivityBypassablePasswordChangeDescriptionBinding.inflate(inflater,container,false)
        binding.buttonLogout.setOnClickListener { logoutPressed() }
        binding.btnChangePassword.setOnClickListener{ changePasswordPressed() }
        binding.buttonIssueAlert.setOnClickListener{ sendAlertPressed() }
        return binding.root
    }

    interface Callback {
        fun sendAlert()

        fun changePassword()

        fun logout()
    }
}
