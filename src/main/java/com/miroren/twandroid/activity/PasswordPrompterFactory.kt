package com.miroren.twandroid.activity

import androidx.fragment.app.FragmentActivity
import com.miroren.twandroid.ITWGlobals
import com.miroren.twandroid.auth.StandardPasswordPrompter

class PasswordPrompterFactory {

    companion object {
        /**
         * Creates a password prompter that asks for the stored user's password.
         */
        @JvmStatic
        fun create(fragmentActivity: FragmentActivity) : ITWGlobals.IPasswordPrompter {
            return StandardPasswordPrompter(fragmentActivity)
        }
    }
}
