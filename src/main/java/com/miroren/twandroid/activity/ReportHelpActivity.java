/*
 * Shows one of three report help screens chosen by an integer intent extra, setting a title string
 * and an HTML-formatted body from string resources. The close button finishes with the default
 * result, while the start-report button finishes with result code 3 so the caller can tell the two
 * apart.
 */
package com.miroren.twandroid.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.miroren.twandroid.R;

public class ReportHelpActivity extends AppCompatActivity {
	public static String REPORT_HELP_TYPE_KEY = "REPORT_HELP_TYPE_KEY";

	public static int WHAT_SHOULD_I_REPORT = 1;
	public static int WHAT_MAKES_A_GOOD_REPORT = 2;
	public static int SCHOOL_WHAT_SHOULD_I_REPORT = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_help);
		// A missing extra defaults to 1, the what-should-I-report screen.
		int reportHelpType = getIntent().getIntExtra(REPORT_HELP_TYPE_KEY, 1);

		TextView titleTextView = findViewById(R.id.titleTextView);
		int header = getTitleResource(reportHelpType);
		titleTextView.setText(header);

		TextView contentTextView = findViewById(R.id.textView);
		int text = getBodyResource(reportHelpType);
		setHtmlResourceText(contentTextView, text);
	}

	/**
	 * Values other than 1 and 2, including unknown ones, fall through to the school body text.
	 */
	private int getBodyResource(int reportHelpType) {
		if (reportHelpType == WHAT_SHOULD_I_REPORT) {
			return R.string.what_should_I_report_text;
		} else if (reportHelpType == WHAT_MAKES_A_GOOD_REPORT) {
			return R.string.what_makes_a_good_report_text;
		} else {
			return R.string.school_what_should_I_report_text;
		}
	}

	/**
	 * Types 1 and 3 share a header; any other value, such as 2 or 7, gets the good-report header.
	 */
	private int getTitleResource(int reportHelpType) {
		if (reportHelpType == WHAT_SHOULD_I_REPORT || reportHelpType == SCHOOL_WHAT_SHOULD_I_REPORT) {
			return R.string.what_should_I_report_header_text;
		} else {
			return R.string.what_makes_a_good_report_header_text;
		}
	}

	void setHtmlResourceText(TextView textView, int id) {
		String resourceText = getString(id);
		textView.setText(Html.fromHtml(resourceText));
	}

	public void closeHelpClicked(View v) {
		finish();
	}

	public void startReportClicked(View v) {
		setResult(3);
		finish();
	}
}
