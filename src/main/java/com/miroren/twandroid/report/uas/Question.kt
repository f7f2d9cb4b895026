/*
 * Base for fixed-choice questions: an API key, a required flag and label-to-code options.
 */
package com.miroren.twandroid.report.uas

abstract class Question(val apiKey: String, val required: Boolean, val options: Map<String, Int>)
