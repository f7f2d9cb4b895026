/*
 * Marker task state with no fields. Both factories return a fresh instance, and the report
 * argument is ignored.
 */
package com.miroren.twandroid.task

import com.miroren.twandroid.ITaskState
import com.miroren.twandroid.report.ActivityReport

class RouteTaskState private constructor() : ITaskState {
    companion object {
        fun initialState(): RouteTaskState { return RouteTaskState() }
        fun finalStateFromReport(report: ActivityReport): RouteTaskState { return RouteTaskState() }
    }
}
