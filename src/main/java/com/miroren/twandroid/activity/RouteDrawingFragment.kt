package com.miroren.twandroid.activity

/**
 * Classes that implement this can handle being told to invalidate their view and re-draw the route.
 */
interface RouteDrawingFragment {

    /**
     * Call to invalidate view and redraw routes
     */
    fun redrawRoute()
}
