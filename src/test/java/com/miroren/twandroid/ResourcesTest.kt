/*
 * Checks two kinds of bundled resources under Robolectric. The first test fetches PropertyChoices
 * through the generated Dagger component's non-public provider method, changing the stored unit
 * system between calls. The second lists the generated binding sources on disk, loads each class
 * and calls its static inflate method. It gathers every failure before making one assertion, so a
 * single run reports all broken layouts.
 */
package com.miroren.twandroid

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.miroren.twandroid.persisters.UserAccountSettingsPersisterImpl
import com.miroren.twandroid.report.ActivityModifier
import com.miroren.twandroid.twapi.UnitSystem
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The report's choices from res/raw, as the graph hands them out for each unit system. */
    @Test
    fun propertyChoicesLoadInBothUnitSystems() {
        val graph = DaggerHelper.getModule()
        // The provider method is not public, so it is reached by reflection with isAccessible set,
        // and each invoke goes through the component itself.
        val provide = DaggerTWComponent::class.java.getDeclaredMethod("getPropertyChoices").apply { isAccessible = true }
        val settings = UserAccountSettingsPersisterImpl(app)
        // Extracts the unit system and first choice label of every height attribute, so exactly
        // one entry is expected for each unit system.
        fun heights(c: PropertyChoices) = c.personPrintChoices.filter { it.propertyName == "height" }
            .map { (it as PrintAttribute.SingleChoice).unitSystem to it.choices.values.first() }

        // The unit system is read from the stored settings when the choices are provided, so it
        // has to be set before each invoke.
        settings.unitSystem = UnitSystem.Metric
        val metric = provide.invoke(graph) as PropertyChoices
        assertEquals(listOf(UnitSystem.Metric to "152 cm or shorter"), heights(metric))
        settings.unitSystem = UnitSystem.Imperial
        val imperial = provide.invoke(graph) as PropertyChoices
        assertEquals(listOf(UnitSystem.Imperial to "5' 0\" or shorter"), heights(imperial))
        // Changing the units yields a new instance, while a repeat call with the same units
        // returns the one already built.
        assertNotSame(metric, imperial)
        assertSame(imperial, provide.invoke(graph))

        // Unit-neutral attributes stay in both; the other lists and maps are filled.
        assertEquals(12, metric.personPrintChoices.size)
        assertEquals(listOf(11, 4), listOf(imperial.vehiclePrintChoices.size, imperial.uasPrintChoices.size))
        assertEquals("Unknown", imperial.stateChoices.values.first())
        assertEquals("Very Suspicious", imperial.suspiciousnessString(3))
        // A level with no entry gives an empty string, not an exception.
        assertEquals("", imperial.suspiciousnessString(9))
        listOf(imperial.surveillanceChoices, imperial.logisticalChoices, imperial.criminalChoices, imperial.schoolChoices,
            imperial.uasChoices, imperial.violentExtremismChoices, imperial.ciActivityChoices)
            .forEach { assertTrue(it.isNotEmpty()) }
        assertTrue(imperial.ciActivityChoices.values.all { it.isCI })
        // Every modifier must have a non-empty choice list, and the modifier's name is used as the
        // failure message.
        ActivityModifier.values().forEach { assertTrue(it.name, imperial.choicesForModifier(it).isNotEmpty()) }
    }

    /** Every view binding inflates its layout in the app's theme and finds each view it binds. */
    @Test
    fun everyBindingInflates() {
        // Class names come from the generated sources' file names, so the relative path requires
        // running from the module directory.
        val bindings = File("src/main/java/com/miroren/twandroid/databinding").list()!!
            .map { Class.forName("com.miroren.twandroid.databinding." + it.removeSuffix(".java")) }
            // The site choice page's fragments need the wizard as host: the wizard tests inflate it there.
            .filter { it.simpleName != "FragmentSiteChoiceBinding" }
        // The count is pinned, so adding or removing a binding means updating this number.
        assertEquals(101, bindings.size)
        val failures = bindings.mapNotNull { binding ->
            try {
                // A fresh activity each: layouts with <fragment> inflate only in one, once.
                val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
                val inflater = context.layoutInflater
                val parent = FrameLayout(context)
                // Prefers the three-argument inflate and passes false so the view is not attached
                // to the parent. Bindings without that overload are called through the
                // two-argument form.
                binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }?.invoke(null, inflater, parent, false)
                    ?: binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                null
            } catch (e: Exception) {
                var root: Throwable = e
                // Walks to the innermost cause, because reflection wraps the inflation error and
                // inflation errors are themselves nested.
                while (root.cause != null) root = root.cause!!
                "${binding.simpleName}: ${e.cause} / $root"
            }
        }
        // On failure, the message lists every failing binding with its direct and root causes.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
