/*
 * Report item that additionally exposes a title and optional instructional text.
 */
package com.miroren.twandroid

interface IActorReportItem: IReportItem {
	val title: String;
	val instructionalText: String?;
}
