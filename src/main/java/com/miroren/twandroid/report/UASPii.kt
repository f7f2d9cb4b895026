package com.miroren.twandroid.report

import java.io.Serializable

/**
 * Holder for personal details recorded for a UAS print. Its presence on the print is what marks
 * the UAS as having PII; no detail fields are recorded for a UAS yet.
 */
class UASPii : Serializable
