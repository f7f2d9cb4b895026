/*
 * Base fragment for a wizard step that edits one text value of a report item. The field type is
 * put into the arguments bundle at construction and read back in onCreateView to pick the layout
 * and key listener. A text watcher writes every edit into the report item, whose current value
 * also seeds the field. When the page becomes visible, the field is focused and the keyboard is
 * shown after a short delay.
 */
package com.miroren.twandroid.fragment

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.BaseKeyListener
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.miroren.twandroid.R
import com.miroren.twandroid.TextFieldReportItem
import com.miroren.twandroid.WizardActivity
import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.utils.focusAndShowKeyboard

import java.util.Locale

abstract class TextFieldFragment protected constructor(textFieldType: TextFieldType) : Fragment() {

	private var child: EditText? = null

	// TODO: should this be a subtype of BaseKeyListener instead?
	enum class TextFieldType {
		SingleLine,
		SingleLineNumeric,
		MultiLine
	}

	/**
	 * The type is kept in arguments rather than a field, so it lives in the bundle the fragment
	 * framework saves and restores with the fragment.
	 */
	init {
		arguments = arguments ?: Bundle()
		arguments!!.putSerializable(textFieldTypeKey, textFieldType)
	}

	protected abstract fun getReportItem(wizardData: WizardTaskData): TextFieldReportItem

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val arguments = arguments ?: throw IllegalStateException("can't operate without a type here...")
		val activity = activity as WizardActivity
		val wizardData = activity.getWizardData()
		val reportItem = getReportItem(wizardData)

		// MultiLine and the default single-line branch both use a TextKeyListener with the item's
		// autoCap setting and auto-text on, and only SingleLineNumeric limits input to digits.
		val pair: Pair<View, BaseKeyListener> =
			if (arguments.getSerializable(textFieldTypeKey) == TextFieldType.MultiLine) {
				Pair(
					inflater.inflate(R.layout.fragment_multiline_text_entry, container, false),
					TextKeyListener(reportItem.autoCap, true)
				)
			} else if (arguments.getSerializable(textFieldTypeKey) == TextFieldType.SingleLineNumeric) {
				Pair(
					inflater.inflate(R.layout.fragment_single_line_number_entry, container, false),
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) DigitsKeyListener(Locale.ENGLISH)
					else DigitsKeyListener()
				)
			} else {
				Pair(
					inflater.inflate(R.layout.fragment_single_line_text_entry, container, false),
					TextKeyListener(reportItem.autoCap, true)
				)
			}

		val view: View = pair.first
		val keyListener: BaseKeyListener = pair.second

		child = view.findViewById(R.id.textView)
		child?.keyListener = keyListener

		child?.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			}

			override fun afterTextChanged(s: Editable) {
				// Every edit goes straight into the report item, so there is no separate save
				// step.
				reportItem.value = s.toString()
			}
		})

		// Because the watcher is added first, this setText also fires afterTextChanged and writes
		// the shown text back into reportItem.value.
		child?.setText(reportItem.value)

		child?.hint = "Tap To Enter " + reportItem.displayName

		return view
	}

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)

		// child stays null until onCreateView runs, and this hint can arrive before then.
		if (isVisibleToUser && child != null) {
			// Delay so the layout is valid before the keyboard is shown.
			child?.postDelayed({ child?.let{
				it.focusAndShowKeyboard()
			} }, 350)
		}
	}

	companion object {
		private const val textFieldTypeKey = "textFieldType"
	}
}
