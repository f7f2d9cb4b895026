/*
 * Turns one attribute of a print into a report item for a single step of the report flow.
 * Subclasses supply the actor type, the attribute list for given property choices, and the PII
 * item. getReportItem picks the attribute at the step index and builds the matching item. Each
 * item keeps a reference to the print and reads or writes the print's properties directly, so
 * answers live on the print and the items store none of their own.
 */
package com.miroren.twandroid

import android.text.method.TextKeyListener
import com.miroren.twandroid.StringUtils.camelCaseToTitleCase
import com.miroren.twandroid.report.IPrint
import com.miroren.twandroid.report.uploadable.Photo
import com.miroren.twandroid.report.uploadable.Video
import com.miroren.twandroid.report.uploadable.VisualItem
import com.miroren.twandroid.task.ActorType
import java.util.Locale
import org.apache.commons.lang3.text.WordUtils

abstract class IPrintReportItemFactory<T : IPrint> {
    /**
     * Used only by the imagery prompt; the other items describe the actor from the print itself.
     */
    protected abstract val actorType: ActorType

    /**
     * Calls getPrintChoices on every invocation, then delegates to the list-based overload.
     */
    fun getReportItem(print: T, propertyChoices: PropertyChoices, stepIndex: Int): IActorReportItem
    {
        return getReportItem(print, getPrintChoices(propertyChoices), stepIndex)
    }

    protected abstract fun getPrintChoices(propertyChoices: PropertyChoices): List<PrintAttribute>

    /**
     * stepIndex must lie within printChoices, or list indexing throws IndexOutOfBoundsException;
     * e.g. choices [Imagery, HasPii, YesNo] with step 2 yields a Yes/No item bound to that
     * attribute's property.
     */
    fun getReportItem(print: T, printChoices: List<PrintAttribute>, stepIndex: Int): IActorReportItem {
        val attribute = printChoices[stepIndex]
        // This when has no else branch, so it must cover every PrintAttribute subtype and a new
        // subtype needs a branch here; person and vehicle PII share the subclass's PII item.
        return when(attribute)
        {
            is PrintAttribute.Imagery -> getSelectImageryReportItem(print)
            is PrintAttribute.PersonPii -> getPiiReportItem(print)
            is PrintAttribute.VehiclePii -> getPiiReportItem(print)
            is PrintAttribute.HasPii -> HasPiiReportItem(print)
            is PrintAttribute.SingleChoice -> ActorMultipleChoiceReportItem(print, attribute, attribute.choices)
            is PrintAttribute.YesNo -> ActorMultipleChoiceReportItem(print, attribute, linkedMapOf(1 to "Yes", 0 to "No"))
            is PrintAttribute.SingleLineText -> ActorTextFieldReportItem(attribute, print)
        }
    }

    /**
     * Photos and videos are checked and toggled through separate print calls; any other VisualItem
     * reads as unselected and toggling it does nothing.
     */
    private fun getSelectImageryReportItem(print: T): SelectImageryReportItem {
        return object : SelectImageryReportItem() {
            override fun isItemSelected(visualItem: VisualItem): Boolean {
                if (visualItem is Photo) {
                    return print.hasPhoto(visualItem)
                } else if (visualItem is Video) {
                    return print.hasVideo(visualItem)
                }
                return false
            }

            /**
             * Evaluated once when the item is created, using the factory's actor type.
             */
            override val instructionalText: String =
                "In which pictures/videos does this ${PrintHelpers.actorDescription(actorType)} appear?"

            override fun toggleImageSelection(visualItem: VisualItem) {
                if (visualItem is Photo) {
                    print.togglePhoto(visualItem)
                } else if (visualItem is Video) {
                    print.toggleVideo(visualItem)
                }
            }
        }
    }

    protected abstract fun getPiiReportItem(print: T): IActorReportItem

    /**
     * Inner class so it can use the factory's type parameter T; the answer is kept in
     * print.hasPii.
     */
    private inner class HasPiiReportItem(private val print: T) : MultipleChoiceReportItem<Boolean, String>(),
        IActorReportItem {
        override fun isSelected(key: Boolean): Boolean {
            // Neither option shows as selected until hasPii has been set, so an unanswered print
            // does not appear to default to No.
            return (print.hasPiiSet() && key == print.hasPii)
        }

        override fun setSelected(key: Boolean) {
            print.hasPii = key
        }

        /**
         * title and instructionalText read AppConfig once at construction, not on each access.
         */
        override val title: String = if (AppConfig.isCommunityApp) "Name/Address" else "PII"

        override val instructionalText: String = if (AppConfig.isCommunityApp)
                "Do you know the person's name or address?"
            else "Do you have PII for this %s?".format(PrintHelpers.actorDescription(print))

        override val propertyName: String
            get() = "hasPii"

        /**
         * A fresh map is built on each access; true comes first so Yes is listed before No.
         */
        override val options: Map<Boolean, String>
            get() = linkedMapOf(true to "Yes", false to "No")
    }

    private inner class ActorMultipleChoiceReportItem(
        private val print: T,
        private val attributes: PrintAttribute,
        val choices: Map<Int, String>
    ) : MultipleChoiceReportItem<Int, String>(), IActorReportItem {
        override fun isSelected(key: Int): Boolean {
            // An unset property selects nothing; otherwise the stored value must equal the option
            // key, e.g. a stored 2 selects only the option keyed 2.
            return if (print.propertyIsSet(attributes.propertyName))
            {
                val property = print.getProperty(attributes.propertyName)
                property != null && property == key
            }
            else {
                false
            }
        }

        override fun setSelected(key: Int) {
            print.setProperty(attributes.propertyName, key)
        }

        /**
         * Falls back to the property name in title case when the attribute has no display name.
         */
        override val title: String = attributes.displayName ?: camelCaseToTitleCase(attributes.propertyName)

        override val instructionalText: String?
            get() = null

        override val propertyName: String
            get() = attributes.propertyName

        override val options: Map<Int, String>
            get() = choices
    }

    /**
     * Not an inner class, so it works with plain IPrint and describes the actor from the print
     * rather than from the factory's actorType.
     */
    private class ActorTextFieldReportItem(private val options: PrintAttribute.SingleLineText, private val print: IPrint) : TextFieldReportItem(), IActorReportItem {
        /**
         * No local copy: every read and write goes straight to the print's string property.
         */
        override var value: String
            get() = print.getStringProperty(options.propertyName)
            set(value) {
                print.setStringProperty(options.propertyName, value)
            }

        override val autoCap: TextKeyListener.Capitalize
            get() = options.autoCap

        /**
         * Always derived from the property name, even when a display name exists.
         */
        override val title: String = camelCaseToTitleCase(options.propertyName)

        /**
         * Capitalizes each word of the display name, or of the property name when the display name
         * is null.
         */
        override val displayName: String
            get() = WordUtils.capitalize(options.displayName ?: options.propertyName)

        /**
         * Only a display name is lowercased, e.g. "Licence Plate" gives "Enter the <actor>'s
         * licence plate"; without one the raw property name is used.
         */
        override val instructionalText: String
            get() = "Enter the ${PrintHelpers.actorDescription(print)}'s ${options.displayName?.lowercase(Locale.ENGLISH) ?: options.propertyName}"
    }
}
