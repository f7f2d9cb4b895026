package com.miroren.twandroid

import com.miroren.twandroid.twapi.SiteWrapper

/**
 * Bundles two persisters, the property choices and a mutable site list into one value.
 */
data class WizardTaskData(val reportPersister: ReportPersister, val userInfoPersister: UserInfoPersister, val choices: PropertyChoices, val sites: MutableList<SiteWrapper>)
