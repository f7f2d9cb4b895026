/*
 * Maps "words" to WORDS and "all" to CHARACTERS. Any other string gives SENTENCES.
 */
@file:JvmName("PrintAttributeKt")

package com.miroren.twandroid

import android.text.method.TextKeyListener.Capitalize

fun capStringToCapitalization(autoCapString: String): Capitalize =
    if (autoCapString == "words") Capitalize.WORDS else if (autoCapString == "all") Capitalize.CHARACTERS else Capitalize.SENTENCES
