/*
 * Shows an editing form for one person's personal details inside a wizard step and writes each
 * edit straight back into the PersonPii object taken from the report item. onCreateView injects
 * dependencies, then reaches the report item through a lazily built ActorReportItemWrapper made
 * from the fragment arguments and the hosting WizardActivity's wizard data. It inflates a short
 * layout for community or express users, or a full layout that adds nickname, phone, reference
 * number, license, SSN, country and date of birth. The full layout loads global permissions on an
 * IO thread to set the SSN length limit, keeping that subscription in compositeSubscription until
 * onDestroy clears it. Dates chosen in the picker dialog come back through onDateSet.
 */
package com.miroren.twandroid.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.miroren.twandroid.ActorTaskState
import com.miroren.twandroid.AppConfig
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.FragmentUtils
import com.miroren.twandroid.ITWGlobals
import com.miroren.twandroid.PersonPiiReportItem
import com.miroren.twandroid.PropertyChoices
import com.miroren.twandroid.R
import com.miroren.twandroid.WizardActivity
import com.miroren.twandroid.databinding.FragmentCommunityPersonPiiBinding
import com.miroren.twandroid.databinding.FragmentPersonPiiBinding
import com.miroren.twandroid.persisters.UserAccountSettingsPersister
import com.miroren.twandroid.report.PersonPii
import com.miroren.twandroid.rxUtils.addTo
import com.miroren.twandroid.rxUtils.subscribeUsing
import com.miroren.twandroid.twapi.GlobalPermission
import com.miroren.twandroid.twapi.framework.GlobalPermissionsRepo
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class PersonPiiFragment : Fragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Assigned in onCreateView from reportItem; every listener below mutates this same object in
     * place, so edits reach the report item without a separate save step.
     */
    private lateinit var pii: PersonPii
    /**
     * Backing cache for reportItemWrapper; stays null until that property is first read.
     */
    private var _reportItemWrapper: ActorReportItemWrapper? = null
    private val compositeSubscription = CompositeSubscription()

    @Inject lateinit var twGlobals: ITWGlobals
    @Inject lateinit var propertyChoices: PropertyChoices
    @Inject lateinit var permissionsRepo: GlobalPermissionsRepo
    @Inject lateinit var accountSettingsPersister: UserAccountSettingsPersister

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection must run first, because accountSettingsPersister and propertyChoices are read
        // a few lines below.
        DaggerHelper.getModule().inject(this)
        pii = reportItem.pii

        val root: View
        // Either condition selects the short layout, which has only name, address, state and
        // comments fields.
        if (AppConfig.isCommunityApp || accountSettingsPersister.isExpressUser) {
            FragmentCommunityPersonPiiBinding.inflate(inflater).let { binding: FragmentCommunityPersonPiiBinding ->
                binding.textLastName.setText(pii.lastName)
                binding.textFirstName.setText(pii.firstName)
                binding.textMiddleName.setText(pii.middleName)
                binding.textStreetAddress.setText(pii.streetAddress)
                binding.textCity.setText(pii.city)
                binding.textZip.setText(pii.zip)
                binding.textComments.setText(pii.piiComments)

                setupSpinner(binding.spnStateID, propertyChoices.stateChoices, pii.stateID) { key -> pii.stateID = key }

                binding.textLastName.whenTextChanges { s -> pii.lastName = s }
                binding.textFirstName.whenTextChanges { s -> pii.firstName = s }
                binding.textMiddleName.whenTextChanges { s -> pii.middleName = s }
                binding.textStreetAddress.whenTextChanges { s -> pii.streetAddress = s }
                binding.textCity.whenTextChanges { s -> pii.city = s }
                binding.textZip.whenTextChanges { s -> pii.zip = s }
                binding.textComments.whenTextChanges { s -> pii.piiComments = s }

                root = binding.root
            }
        } else {
            FragmentPersonPiiBinding.inflate(inflater).let { binding: FragmentPersonPiiBinding ->
                binding.textLastName.setText(pii.lastName)
                binding.textFirstName.setText(pii.firstName)
                binding.textMiddleName.setText(pii.middleName)
                binding.textStreetAddress.setText(pii.streetAddress)
                binding.textCity.setText(pii.city)
                binding.textZip.setText(pii.zip)
                binding.textComments.setText(pii.piiComments)
                binding.textNickName.setText(pii.nickName)
                binding.textTelephone.setText(pii.phoneNumber)
                binding.textReferenceNumber.setText(pii.referenceNumber)
                binding.textLicenseAndState.setText(pii.licenseAndState)
                binding.textSSN.setText(pii.ssn)
                binding.btnDateOfBirth.setOnClickListener { v -> showDatePickerDialog(v) }
                // With no stored date, the button keeps the text set in the layout.
                if (pii.dateOfBirth != null) binding.btnDateOfBirth.text = formatDate(pii.dateOfBirth!!)

                setupSpinner(binding.spnCountryID, propertyChoices.countryChoices, pii.countryID) { key -> pii.countryID = key }
                setupSpinner(binding.spnStateID, propertyChoices.stateChoices, pii.stateID) { key -> pii.stateID = key }

                binding.textLastName.whenTextChanges { s -> pii.lastName = s }
                binding.textFirstName.whenTextChanges { s -> pii.firstName = s }
                binding.textMiddleName.whenTextChanges { s -> pii.middleName = s }
                binding.textNickName.whenTextChanges { s -> pii.nickName = s }
                binding.textTelephone.whenTextChanges { s -> pii.phoneNumber = s }
                binding.textStreetAddress.whenTextChanges { s -> pii.streetAddress = s }
                binding.textCity.whenTextChanges { s -> pii.city = s }
                binding.textZip.whenTextChanges { s -> pii.zip = s }
                binding.textReferenceNumber.whenTextChanges { s -> pii.referenceNumber = s }
                binding.textLicenseAndState.whenTextChanges { s -> pii.licenseAndState = s }
                binding.textComments.whenTextChanges { s -> pii.piiComments = s }
                binding.textSSN.whenTextChanges { s -> pii.ssn = s }

                // SSN stays disabled until the permissions decide how many digits it accepts.
                binding.textSSN.isEnabled = false
                // doOnEach runs for both success and error, so the SSN field is re-enabled
                // whichever callback below runs.
                val getPermissionsSingle = permissionsRepo
                    .getPermissionsSingle()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnEach { binding.textSSN.isEnabled = true }
                // With SsnPiiLast4Only the label switches and input is capped at 4 characters;
                // without it, or if loading fails, the cap is 9. Assigning filters replaces any
                // filters set in the layout.
                getPermissionsSingle.subscribeUsing({ permissions ->
                    if (permissions.contains(GlobalPermission.SsnPiiLast4Only)) {
                        binding.labelSSN.setText(R.string.label_ssn_last_4)
                        binding.textSSN.filters = arrayOf(InputFilter.LengthFilter(4))
                    } else {
                        binding.textSSN.filters = arrayOf(InputFilter.LengthFilter(9))
                    }
                }, {
                    binding.textSSN.filters = arrayOf(InputFilter.LengthFilter(9))
                }).addTo(compositeSubscription)

                root = binding.root
            }
        }
        return root
    }

    override fun onDestroy() {
        // Unsubscribes the permissions request; clear leaves the CompositeSubscription usable for
        // later additions.
        compositeSubscription.clear()
        super.onDestroy()
    }

    private fun formatDate(date: Date): String {
        // Uses the default date style and the device's default locale.
        return DateFormat.getDateInstance().format(date)
    }

    private fun showDatePickerDialog(v: View) {
        // A new Calendar holds the current moment, so with no stored date of birth the dialog
        // opens on today.
        val c = Calendar.getInstance()
        if (pii.dateOfBirth != null) c.time = pii.dateOfBirth!!
        // Calendar months and DatePickerDialog months are both zero-based, so the value passes
        // through unchanged.
        val dialog = DatePickerDialog(v.context, this, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH],)
        dialog.show()
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // Only year, month and day are replaced, so the stored Date keeps the current time of day:
        // picking 1990, month 4, day 12 gives 12 May 1990 at whatever clock time the pick
        // happened.
        val c = Calendar.getInstance()
        c[Calendar.YEAR] = year
        c[Calendar.MONTH] = month
        c[Calendar.DAY_OF_MONTH] = day
        pii.dateOfBirth = c.time
        // Looks the button up by id in the activity's views, because the binding is not kept in a
        // field.
        val b = activity?.findViewById<View>(R.id.btnDateOfBirth) as Button
        b.text = formatDate(pii.dateOfBirth!!)
    }

    private val reportItem: PersonPiiReportItem
        get() {
            // The cast throws ClassCastException if the wrapper holds any other report item type.
            return (reportItemWrapper.reportItem as PersonPiiReportItem)
        }
    private val reportItemWrapper: ActorReportItemWrapper
        get() {
            // Built once and reused; the cast throws if the host is not a WizardActivity, and
            // act!! throws if the fragment has no activity at that moment.
            if (_reportItemWrapper == null) {
                val act = activity as WizardActivity?
                val data = act!!.wizardData
                _reportItemWrapper = ActorReportItemWrapper(arguments, data)
            }
            return _reportItemWrapper!!
        }

    companion object {
        @JvmStatic
        fun newInstance(state: ActorTaskState<*>): PersonPiiFragment {
            val result = PersonPiiFragment()
            // Stores the task state in the fragment's arguments, which reportItemWrapper later
            // reads back.
            ActorReportItemWrapper.setStateArgs(state, result)
            return result
        }

        /**
         * Shared helper that binds a key-to-label map to a spinner, reports each selected key
         * through onItemSelected and preselects selectedKey.
         */
        internal fun setupSpinner(
            spinner: Spinner,
            choices: Map<Int, String>,
            selectedKey: Int?,
            onItemSelected: (key: Int) -> Unit
        ) {
            spinner.adapter = FragmentUtils.PropertyChoiceAdapter(spinner.context, android.R.layout.simple_spinner_item, choices).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            spinner.onItemSelectedListener = object : TWSpinnerListener() {
                override fun setValue(key: Int) {
                    onItemSelected(key)
                }
            }
            // Preselect the choice whose key matches selectedKey.
            val count = spinner.adapter.count
            for (i in 0 until count) {
                val item = spinner.adapter.getItem(i) as? FragmentUtils.PropertyChoiceAdapter.Choice
                if (item?.key == selectedKey) {
                    spinner.setSelection(i)
                    break
                }
            }
        }
    }
}
