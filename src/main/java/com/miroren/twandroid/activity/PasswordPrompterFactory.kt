package com.miroren.twandroid.activity

import androidx.fragment.app.FragmentActivity
import com.miroren.twandroid.ITWGlobals

class PasswordPrompterFactory {

    companion object {
        /**
         * Creates a password prompter. Not implemented; always throws.
         */
        @JvmStatic
        fun create(fragmentActivity: FragmentActivity) : ITWGlobals.IPasswordPrompter {
            // Every call throws, so callers must not rely on getting a prompter back.
            throw IllegalStateException("Cannot delete this!");
        }
    }
}
