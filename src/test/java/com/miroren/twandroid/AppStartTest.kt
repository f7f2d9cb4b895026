/*
 * Drives one full cold start through the launcher, using the base class's helpers, and records
 * what the final screen shows. followStarts creates each activity the app starts, one after
 * another, until nothing new arrives within its wait. The last activity is checked to be the title
 * screen, and the app-config request must appear in the server's recorded requests.
 */
package com.miroren.twandroid

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miroren.twandroid.activity.TitleActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README: mvn -B test -Dtest=AppStartTest): starts the app from the launcher
 * against the server stand-in, follows it to the screen it settles on, prints that screen and its
 * visible texts, and writes a screenshot of it to target/app-start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTest() {

    @Test
    fun startsFromTheLauncherAndReachesTheTitleScreenThroughTheServer() {
        val reached = followStarts(launchApp())
        val root = reached.window.decorView

        println("Reached: ${reached.javaClass.name}")
        visibleTexts(root).forEach { println("  $it") }
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/app-start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/app-start.png")

        assertEquals(TitleActivity::class.java, reached.javaClass)
        assertTrue("GET Auth/GetAppConfig" in server.requests)
    }

    /**
     * Walks the view tree depth first and drops any view whose isShown is false, which also covers
     * views under a hidden ancestor. Texts therefore come out in child order, and the labels of a
     * gone view never appear.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
