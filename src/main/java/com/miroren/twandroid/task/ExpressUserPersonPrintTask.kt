/*
 * Person-print task that always allows personal-information entry, ignoring the report it is
 * given.
 */
package com.miroren.twandroid.task

import com.miroren.twandroid.PropertyChoices
import com.miroren.twandroid.report.ActivityReport

class ExpressUserPersonPrintTask(propertyChoices: PropertyChoices) : PersonPrintTask(propertyChoices) {
    override fun isAllowedToEnterPii(report: ActivityReport): Boolean { return true }
}
