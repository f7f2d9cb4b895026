/*
 * A custom view that shows a question text with a yes button and a no button, and exposes the
 * reply as a TriState answer. The question can be set through the YesNoQuestionView styled
 * attribute: the constructor reads it, and onFinishInflate applies it once the binding exists. A
 * click unchecks the other button and sets answer. The answer setter syncs both buttons, notifies
 * every listener and then, through the click handler, calls focusWiper if one is set.
 */
package com.miroren.twandroid.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.miroren.twandroid.R
import com.miroren.twandroid.databinding.FragmentYesNoQuestionBinding

import rx.functions.Action0
import rx.functions.Action1

class YesNoQuestionView : FrameLayout {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): YesNoQuestionView {
            // The binding is inflated without being attached and its root is cast, so the layout's
            // root element must be a YesNoQuestionView or the cast throws.
            return FragmentYesNoQuestionBinding.inflate(inflater, parent, false).root
                as YesNoQuestionView
        }
    }

    private val questionInitial: String
    private lateinit var binding: FragmentYesNoQuestionBinding
    private var onChangeListeners: List<Action1<TriState>> = emptyList()
    var focusWiper: Action0? = null
    var question: String get() {return binding.questionText.text?.toString() ?: ""}
        set(value) {binding.questionText.setText(value)}
    var answer: TriState = TriState.Unanswered
        set(value) {
            binding.buttonNo.isChecked = value == TriState.No
            binding.buttonYes.isChecked = value == TriState.Yes
            // Listeners run before the field is assigned, so a listener that reads answer still
            // sees the previous value.
            for (onChange in onChangeListeners) 
                onChange.call(value)
            field = value
        }

    constructor(context: Context) : super(context) {
        questionInitial = ""
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        questionInitial = context.obtainStyledAttributes(attrs, R.styleable.YesNoQuestionView).let {
            try {
                // Index 0 is the first attribute of the styleable; a missing value becomes an
                // empty question.
                it.getString(0) ?: ""
            } finally {
                it.recycle()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        questionInitial = context.obtainStyledAttributes(attrs, R.styleable.YesNoQuestionView).let {
            try {
                it.getString(0) ?: ""
            } finally {
                it.recycle()
            }
        }
    }

    override fun onFinishInflate() {
        binding = FragmentYesNoQuestionBinding.inflate(LayoutInflater.from(context), this, true)
        question = questionInitial

        bindClickListeners()

        super.onFinishInflate()
    }

    private fun bindClickListeners() {
        binding.buttonNo.setOnClickListener { noButtonClicked() }
        binding.buttonYes.setOnClickListener { yesButtonClicked() }
    }

    private fun noButtonClicked() {
        binding.buttonYes.isChecked = false
        // The No button's checked state after the click decides the answer: checked gives No, and
        // unchecked gives Unanswered.
        answer = if (binding.buttonNo.isChecked) TriState.No else TriState.Unanswered
        focusWiper?.call()
    }

    private fun yesButtonClicked() {
        binding.buttonNo.isChecked = false
        answer = if (binding.buttonYes.isChecked) TriState.Yes else TriState.Unanswered
        focusWiper?.call()
    }

    fun addOnChangeListener(listener: Action1<TriState>) {
        // Adding the same listener twice means it is called twice for each change.
        onChangeListeners += listener
    }

    fun removeOnChangeListener(listener: Action1<TriState>) {
        // Removes every entry equal to the listener, including any duplicates.
        onChangeListeners = onChangeListeners.filter { it != listener }
    }
}
