/*
 * Shows a bottom sheet with up to three spinners, one for each required modifier, and reports the
 * chosen choice ids to a listener. newInstance passes the listener and modifiers through a private
 * constructor. onCreateView injects PropertyChoices, binds the three spinners and fills them
 * through setupModifiersPickers. Each spinner's selection writes its choice id into
 * chosenModifiers under the modifier name. Save hands that map to the listener's done, while
 * Cancel calls cancelled and drops it.
 */
package com.miroren.twandroid.report.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.PropertyChoices
import com.miroren.twandroid.databinding.FragmentActivityModifiersBinding
import com.miroren.twandroid.report.ActivityModifier
import javax.inject.Inject

class ModifiersFragment() : BottomSheetDialogFragment() {
    private lateinit var listener: ModifiersFragmentListener
    private var requiredModifiers: List<ActivityModifier> = emptyList()
    @Inject lateinit var propertyChoices: PropertyChoices
    private lateinit var spinners: List<Spinner>
    /**
     * Keyed by modifier name, with at most one entry per shown spinner; a later pick for the same
     * modifier replaces the earlier one.
     */
    internal val chosenModifiers = mutableMapOf<String, Int>()

    private constructor(listener: ModifiersFragmentListener, requiredModifiers: List<ActivityModifier>) : this() {
        this.listener = listener
        this.requiredModifiers = requiredModifiers
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The listener is not saved, so a sheet the system re-creates has no one to answer and
        // closes.
        if (!::listener.isInitialized) dismiss()
        DaggerHelper.getModule().inject(this)

        val binding = FragmentActivityModifiersBinding.inflate(inflater)
        spinners = listOf(binding.spinnerFirst, binding.spinnerSecond, binding.spinnerThird)
        setupModifiersPickers()

        binding.saveButton.setOnClickListener {
            // Hands over the live map itself rather than a copy.
            listener.done(chosenModifiers)
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            listener.cancelled()
            dismiss()
        }
        return binding.root
    }

    private fun setupModifiersPickers() {
        for ((i, spinner) in spinners.withIndex()) {
            // Modifiers beyond the third get no spinner, and spinners left without a modifier are
            // hidden.
            if (requiredModifiers.size > i) {
                val it = requiredModifiers[i]
                val list = propertyChoices.choicesForModifier(ActivityModifier.valueOf(it.name))
                setupSpinner(spinner, it.name, list)
            } else {
                spinner.visibility = View.GONE
            }
        }
    }

    private fun setupSpinner(spinner: Spinner, modifier: String, choices: List<PropertyChoiceProperty>) {
        spinner.adapter = ActivityModifierAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                choices
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val property = choices[position]
                // Overwrites any earlier pick for this modifier.
                chosenModifiers[modifier] = property.id
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        (spinner.selectedItem as? PropertyChoiceProperty)?.let {
            chosenModifiers[modifier] = it.id
        }
    }

    /**
     * ArrayAdapter shows each item's toString, which here is the choice name.
     */
    class ActivityModifierAdapter(
            context: Context, rowLayoutId: Int, data: List<PropertyChoiceProperty>
    ) : ArrayAdapter<PropertyChoiceProperty>(context, rowLayoutId, data)

    companion object {
        /**
         * The only way to set the listener; the public no-argument constructor exists for the
         * system to re-create the fragment.
         */
        fun newInstance(listener: ModifiersFragmentListener, requiredModifiers: List<ActivityModifier>) = ModifiersFragment(listener, requiredModifiers)
    }

}
