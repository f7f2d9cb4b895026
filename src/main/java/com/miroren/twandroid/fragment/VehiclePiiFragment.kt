/*
 * Shows an editable form for a vehicle's identifying details and its owner's name, address and
 * comments, and writes every edit straight back into the VehiclePii held by the current report
 * item. That item comes from an ActorReportItemWrapper, which is built on first use from the
 * fragment's arguments (filled by newInstance from a task state) and the hosting WizardActivity's
 * wizard data. Each view is filled from the model first and only then gets its listener, so the
 * form and the model stay mirrored without a separate save step.
 */
package com.miroren.twandroid.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.miroren.twandroid.ActorTaskState
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.PropertyChoices
import com.miroren.twandroid.VehiclePiiReportItem
import com.miroren.twandroid.WizardActivity
import com.miroren.twandroid.databinding.FragmentVehiclePiiBinding
import com.miroren.twandroid.report.VehiclePii
import javax.inject.Inject

class VehiclePiiFragment : Fragment() {
    @Inject lateinit var propertyChoices: PropertyChoices
    private var _reportItemWrapper: ActorReportItemWrapper? = null
    private lateinit var pii: VehiclePii

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection has to happen before the spinners below read propertyChoices.
        DaggerHelper.getModule().inject(this)
        // Reading reportItem builds the wrapper on first access, and keeping pii in a field lets
        // every listener change the same object.
        pii = reportItem.pii

        val binding = FragmentVehiclePiiBinding.inflate(inflater)

        with (binding) {
            textVin.setText(pii.vin)
            textOwnerLastName.setText(pii.ownerLastName)
            textOwnerFirstName.setText(pii.ownerFirstName)
            textOwnerStreetAddress.setText(pii.ownerStreetAddress)
            textOwnerCity.setText(pii.ownerCity)
            textOwnerZip.setText(pii.ownerZip)
            textComments.setText(pii.comments)
            PersonPiiFragment.setupSpinner(spnCountryID, propertyChoices.countryChoices, pii.ownerCountryID) { pii.ownerCountryID = it }
            PersonPiiFragment.setupSpinner(spnStateID, propertyChoices.stateChoices, pii.ownerStateID) { pii.ownerStateID = it }
            // Watchers are attached after setText so that filling the form doesn't fire them; from
            // here on, each edit overwrites the matching pii field.
            textVin.whenTextChanges { pii.vin = it }
            textOwnerLastName.whenTextChanges { pii.ownerLastName = it }
            textOwnerFirstName.whenTextChanges { pii.ownerFirstName = it }
            textOwnerStreetAddress.whenTextChanges { pii.ownerStreetAddress = it }
            textOwnerCity.whenTextChanges { pii.ownerCity = it }
            textOwnerZip.whenTextChanges { pii.ownerZip = it }
            textComments.whenTextChanges { pii.comments = it }
        }

        return binding.root
    }

    private val reportItem : VehiclePiiReportItem
        get() = reportItemWrapper.reportItem as VehiclePiiReportItem
    private val reportItemWrapper : ActorReportItemWrapper
        get() {
            if (_reportItemWrapper == null) {
                // The cast throws ClassCastException if the host activity is not a WizardActivity.
                val wizardData = (activity as WizardActivity).getWizardData()
                // Cached so that later accesses reuse the same wrapper instead of rebuilding it
                // from the arguments.
                _reportItemWrapper = ActorReportItemWrapper(arguments, wizardData)
            }
            return _reportItemWrapper!!
        }

    companion object {
        @JvmStatic
        fun newInstance(state: ActorTaskState<*>): VehiclePiiFragment {
            val fragment = VehiclePiiFragment()
            ActorReportItemWrapper.setStateArgs(state, fragment)
            return fragment
        }
    }
}

// Passes the field's new text to the action after every edit.
fun EditText.whenTextChanges(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            action(s.toString())
        }
    })
}
