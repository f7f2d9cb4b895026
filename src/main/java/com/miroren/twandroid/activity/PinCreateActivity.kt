/*
 * Lets the user set a first PIN, reset it, or change an existing one after proving the current
 * PIN. onCreate picks the mode from whether a PIN is stored and from the reset extra, and it hides
 * the current-PIN field when that PIN is not needed. The create button passes the three text
 * fields to PinCreator, which checks them, stores the new PIN through PinManager and returns a
 * PinCreationResult. On success the activity sets RESULT_OK and closes after the user confirms the
 * dialog. On an error it shows a dialog and keeps the form open for another try.
 */
package com.miroren.twandroid.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.miroren.twandroid.PinManager
import com.miroren.twandroid.R
import com.miroren.twandroid.databinding.ActivityPinCreateBinding

class PinCreateActivity : AppCompatActivity() {

    companion object {

        /**
         * Length is checked before the repeat and sequence checks, which guarantees that
         * isConsecutiveDigits always gets a non-empty string.
         */
        private const val REQUIRED_PIN_LENGTH = 4

        private const val RESET_PIN = "resetPin"

        @JvmStatic
        fun newIntent(context: Context) = Intent(context, PinCreateActivity::class.java)

        fun newResetPinIntent(context: Context)=
            Intent(context, PinCreateActivity::class.java).apply {
                putExtra(RESET_PIN, true)
            }
    }

    private lateinit var binding: ActivityPinCreateBinding

    private var forNewPin = false

    private lateinit var pinManager: PinManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPinCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.buttonCreatePin.setOnClickListener { createPinPressed() }
        binding.buttonCancel.setOnClickListener { cancelPressed() }

        pinManager = PinManager(this)

        // True when no PIN is stored yet or the reset extra was passed; in both cases the old PIN
        // is not asked for.
        forNewPin = !pinManager.hasPinSet() || intent.getBooleanExtra(RESET_PIN, false)
        if (forNewPin) {
            binding.editCurrentPin.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus goes to the first field the user must fill, which depends on whether the
        // current-PIN field was hidden.
        val textEntryView: EditText = if (forNewPin) binding.editPin1 else binding.editCurrentPin
        // Deferred with post, so the keyboard mode and the focus request run on the UI queue after
        // onResume returns rather than during it.
        textEntryView.post {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            textEntryView.requestFocus()
        }
    }

    fun cancelPressed() {
        // Cancelling reports RESULT_CANCELED with no data and never reaches PinCreator, so the
        // stored PIN is unchanged.
        setResult(RESULT_CANCELED, null)
        finish()
    }

    fun createPinPressed() {
        (PinCreator(pinManager).createPin(
            forNewPin,
            binding.editCurrentPin.text.toString(),
            binding.editPin1.text.toString(),
            binding.editPin2.text.toString()
        )).run {
            if (success) {
                val (title, message) =
                    if (forNewPin) R.string.pin_set_title to R.string.pin_set_message
                    else R.string.pin_changed_title to R.string.pin_changed_message

                // The result is set before the dialog appears, so it is already in place when the
                // dialog's OK button calls finish.
                setResult(RESULT_OK, null)
                displaySuccess(title, message)
            } else {
                // The neutral button only dismisses the error dialog, so the activity stays open
                // with the entered text still in place.
                displayError(title, message)
            }
        }
    }

    private fun displaySuccess(title: Int, message: Int) {
        AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { _, _ -> finish() }
                .show()
    }

    private fun displayError(title: Int, message: Int) {
        AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(R.string.ok, null)
                .show()
    }

    private class PinCreator(private val manager: PinManager) {

        fun createPin(
            forNewPin: Boolean,
            currentPinText: String,
            newPinText: String,
            repeatNewPinText: String
        ): PinCreationResult {
            return when {

                // The first matching branch wins. The current PIN is checked only in change mode
                // when a PIN exists, so a reset or a first PIN skips this step.
                !forNewPin && manager.hasPinSet() && !manager.checkPin(currentPinText) -> PinCreationResult.errorResult(
                    R.string.error_pin_incorrect_title, R.string.error_pin_incorrect_message
                )

                newPinText.length != REQUIRED_PIN_LENGTH -> PinCreationResult.errorResult(
                    R.string.error_pin_length_title, R.string.error_pin_length_message
                )

                newPinText != repeatNewPinText -> PinCreationResult.errorResult(
                    R.string.error_pin_mismatch_title, R.string.error_pin_mismatch_message
                )

                isRepeatedDigit(newPinText) -> PinCreationResult.errorResult(
                    R.string.error_pin_repeated_digit_title, R.string.error_pin_repeated_digit_message
                )

                isConsecutiveDigits(newPinText) -> PinCreationResult.errorResult(
                    R.string.error_pin_contiguous_title, R.string.error_pin_contigous_message
                )

                else -> {
                    // This is reached only when every check above passes, so no rejected input is
                    // ever stored.
                    manager.setPin(newPinText)
                    if (forNewPin) PinCreationResult.successfullySetResult()
                    else PinCreationResult.successfullyChangedResult()
                }
            }
        }

        /**
         * Counts distinct characters: "1111" has one and is rejected, while "1121" has two and
         * passes.
         */
        fun isRepeatedDigit(pin: String) = pin.toList().distinct().count() == 1

        /**
         * True when each digit is exactly one more than the digit before it.
         */
        fun isConsecutiveDigits(pin: String) =
            pin.drop(1).toList().fold(pin.first() to true) { accum, candidate ->
                if (accum.first + 1 == candidate && accum.second) {
                    // The pair holds the previous character and whether every step so far rose by
                    // exactly one. For "1234" each step holds, so the result is true. For "1243"
                    // the step from '4' to '3' fails. "4321" is false because only ascending runs
                    // count.
                    candidate to true
                } else {
                    // A failed step clears the flag for good, but the character still becomes the
                    // comparison point for the next step.
                    candidate to false
                }
            }.second
    }

    /**
     * The constructor is private, so results come only from the companion factories: the two
     * success factories carry fixed set or changed strings, and errorResult always carries success
     * false.
     */
    private class PinCreationResult private constructor(
        internal val title: Int,
        internal val message: Int,
        internal val success: Boolean
    ) {

        companion object {

            fun successfullySetResult() = PinCreationResult(R.string.pin_set_title, R.string.pin_set_message, true)

            fun successfullyChangedResult() = PinCreationResult(R.string.pin_changed_title, R.string.pin_changed_message, true)

            fun errorResult(title: Int, message: Int) = PinCreationResult(title, message, false)
        }
    }
}
