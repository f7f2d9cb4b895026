/*
 * Shows the license text, loaded from a raw resource, as HTML under a toolbar. When the user
 * accepts, it records the agreement with the app's two-factor auth manager and opens the
 * start-application screen. Injection runs in onCreate right after setContentView, so appBehavior
 * is set before acceptClicked can use it.
 */
package com.miroren.twandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.miroren.twandroid.AppBehaviorDetails;
import com.miroren.twandroid.DaggerHelper;
import com.miroren.twandroid.R;
import com.miroren.twandroid.TwoFactorAuthManager;

import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;

public class EulaActivity extends AppCompatActivity {

    @Inject
    AppBehaviorDetails appBehavior;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setContentView(R.layout.activity_eula);
        DaggerHelper.getModule().inject(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        setTitle("End User License Agreement");

        TextView textView = findViewById(R.id.eula_text);
        try {
            // The whole raw resource is read into a string and rendered with Html.fromHtml. A read
            // failure only prints the stack trace and leaves the text view as laid out.
            String eulaText = IOUtils.toString(getResources().openRawResource(R.raw.license));
            textView.setText(Html.fromHtml(eulaText));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void acceptClicked(View view) {
        // The cast expects the app's auth manager to be a TwoFactorAuthManager; any other type
        // throws ClassCastException here.
        TwoFactorAuthManager authManager = (TwoFactorAuthManager) appBehavior.getApplicationAuthManager(getApplicationContext());
        authManager.eulaAgreedTo();

        startActivity(StartApplicationActivity.newIntent(this));
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, EulaActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so this screen becomes the
        // only activity in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
