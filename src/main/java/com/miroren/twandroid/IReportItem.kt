/*
 * Empty marker interface that the report item types implement.
 */
package com.miroren.twandroid

interface IReportItem {
}
