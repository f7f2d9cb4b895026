/*
 * Runs the report-creation wizard screen. On creation it loads the site list and the user's
 * permissions together, then narrows the wizard data to the permitted sites and seeds the report's
 * location. On the last wizard page the next button becomes a submit button, which is enabled only
 * when every review cell is valid. Submitting, optionally after re-authentication, runs the
 * submitter on an IO thread through a persistent fragment helper while a progress dialog shows
 * progress. Success stamps server ids and the submitted flag onto the report. Failures are sorted
 * into unsupported-app, session-timeout, out-of-radius and route-point cases, and each case gets
 * its own dialog.
 */
package com.miroren.twandroid.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.miroren.twandroid.IProgressPublisher;
import com.miroren.twandroid.JsonObjectIterator;
import com.miroren.twandroid.PermissionsAndSites;
import com.miroren.twandroid.PropertyChoices;
import com.miroren.twandroid.R;
import com.miroren.twandroid.ReportSubmitter;
import com.miroren.twandroid.ReportSubmitter2;
import com.miroren.twandroid.SummaryText;
import com.miroren.twandroid.WizardActivity;
import com.miroren.twandroid.WizardManager;
import com.miroren.twandroid.WizardState;
import com.miroren.twandroid.behaviors.LocationPermissionResponse;
import com.miroren.twandroid.behaviors.LocationPermissionsRequestingActivity;
import com.miroren.twandroid.requests.AuthenticationException;
import com.miroren.twandroid.requests.PostReportData;
import com.miroren.twandroid.requests.Progress;
import com.miroren.twandroid.twapi.ActivityReportResponse;
import com.miroren.twandroid.twapi.AuthResultCode;
import com.miroren.twandroid.twapi.AuthTokenExpiredException;
import com.miroren.twandroid.twapi.Site;
import com.miroren.twandroid.twapi.TWAPIHelpers;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class CreateReportActivity
        extends WizardActivity
        implements LocationPermissionsRequestingActivity {

  private static final boolean DO_NOT_FLATTEN_ROUTE_IF_SINGLE_POINT = false;
  /**
   * Shared by the permission spinner and the submission progress. Whichever of the two was created
   * last is the one that later code dismisses or updates.
   */
  protected ProgressDialog dialog;
  /**
   * Carries the submission request; its results reach onSuccess or onError as registered in
   * onCreate.
   */
  private PersistentFragmentHelper<ActivityReportResponse> fragmentHelper = new PersistentFragmentHelper<>();
  private PersistentFragmentHelper<PermissionsAndSites> permissionsFragmentHelper = new PersistentFragmentHelper<>();


  /**
   * A BehaviorSubject replays its latest value, so a subscriber that arrives after a permission
   * answer was emitted still receives it.
   */
  BehaviorSubject<LocationPermissionResponse> locationPermissionResponseSubject = BehaviorSubject.create();
  /**
   * Request code that onRequestPermissionsResult matches to pick out the location request.
   */
  private final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 3;


  /**
   * Starts the report wizard in a new task.
   */
  public static void goToWizardStart(Context context) {
    goToWizardStart(context, CreateReportActivity.class);
  }

  /**
   * Give a different class to allow the customization of the CreateReportActvitiy
   */
  public static void goToWizardStart(Context context, Class<?> activityToStart) {
    Intent intent = new Intent(context, activityToStart);
    // NEW_TASK allows the activity to be started from a Context that is not an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public WizardManager getWizardManager(PropertyChoices wrapper) {
    // The manager is built from the task list that appBehaviorDetails supplies for this activity.
    return new WizardManager(appBehaviorDetails.getTasks(this));
  }

  protected void thereAreNoPhotoBandItems() {
    super.thereAreNoPhotoBandItems();
    hidePhotoBand();
  }

  protected void thereArePhotoBandItems() {
    super.thereArePhotoBandItems();
    showPhotoBand();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A stored report that is already marked submitted is cleared from the persister before the
    // wizard works on it.
    if (getReport().isSubmitted) {
      this.wizardData.getReportPersister().clear();
    }

    fragmentHelper.addPersistentFragment(this, this::onSuccess, this::onError);
    permissionsFragmentHelper.addPersistentFragment("PERMISSION_FRAGMENT", this, this::permissionsLoaded, this::permissionFailed);
    // The progress observer is subscribed before startPermissionsRequest, so the spinner can show
    // for this first load.
    permissionsFragmentHelper.getRequestInProgressObserver().subscribe(this::permissionProgressChanged);
    startPermissionsRequest();
  }

  private void startPermissionsRequest() {
    permissionsFragmentHelper.startRequest(this, () -> {
      // Single.zip emits only after both fetches succeed, and it fails as soon as either one
      // fails.
      return Single.zip(
              siteListRepo.fetchLatestSiteListFromServer(),
              permissionsRepo.fetchLatestPermissionsFromServer(),
              PermissionsAndSites::new);
    });
  }

  private void permissionProgressChanged(boolean showingSpinner) {
    if (showingSpinner) {
      dialog = new ProgressDialog(this);
      dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      dialog.setTitle("Loading permissions...");
      dialog.setCancelable(false);
      dialog.setIndeterminate(true);
      dialog.show();
    } else {
      // The guard covers a hide signal that arrives before any dialog has been created.
      if (dialog != null) {
        dialog.dismiss();
      }
    }
  }

  private void permissionFailed(Throwable error) {
    // Retry runs the whole zipped request again; Cancel or backing out of the dialog finishes the
    // activity.
    new AlertDialog.Builder(this)
            .setTitle("Couldn't load report permissions")
            .setMessage(TWAPIHelpers.getRedactedError(error))
            .setPositiveButton("Retry", (dialog, which) -> startPermissionsRequest())
            .setNegativeButton("Cancel", (dialog, which) -> finish())
            .setOnCancelListener(dialog -> finish())
            .show();
  }

  private void permissionsLoaded(PermissionsAndSites permissions) {
    refreshViewPager();

    // The wizard data is replaced with a copy that keeps the persisters and choices but holds only
    // the sites the user has permission for.
    this.wizardData = wizardData.copy(
            wizardData.getReportPersister(),
            wizardData.getUserInfoPersister(),
            wizardData.getChoices(),
            permissions.getSitesWithPermissions());

    Location lastBestLocation = this.session.getLastBestLocation();
    // With no last known location, the report's coordinates are left as they are.
    if (lastBestLocation != null) {
      getReport().setLatLonIfNotSet(lastBestLocation.getLatitude(), lastBestLocation.getLongitude());
    }
    // Without a permitted site, only the report's own site can give the default location.
    getReport().setLocationToSelectedSiteIfNotNullWithDefault(permissions.getSitesWithPermissions().isEmpty() ? null : permissions.getSitesWithPermissions().get(0));
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaches this activity from the requests of both helpers.
    this.fragmentHelper.unsubscribeFromTask();
    this.permissionsFragmentHelper.unsubscribeFromTask();
  }

  //See if we should enable the submit button
  public boolean shouldEnableNextButton(List<SummaryText<WizardState>> reviewCells) {
    //If ALL the summary texts are 'valid', this should be true
    for (SummaryText<WizardState> reviewCell : reviewCells) {
      // Returns false at the first invalid cell. An empty list returns true.
      if (!reviewCell.getValid()) {
        return false;
      }
    }
    return true;
  }

  public void nextButtonPressed() {
    if (isOnLastPage()) {
      // When re-authentication is required, the report is submitted only after it succeeds; a
      // failure leaves the user on the review page.
      if (appBehaviorDetails.isReAuthRequiredForReportSubmission()) {
        LocalAuthFragment.getReauthObservable(session, this, biometricsStrategy)
                .subscribe(s -> {
                  // If they authenticate, then continue with submitting the report. Otherwise,
                  // just stay on this page.
                  submitReport();
                }, e -> {
                  //Leave it up to the system to show an error if the biometrics fail.
                });
      } else {
        submitReport();
      }

    } else {
      //Otherwise move on to the next step of the wizard.
      goToNextState();
    }
  }


  @Override
  protected void setNextButton(boolean isOnLastPage) {
    super.setNextButton(isOnLastPage);
    if (isOnLastPage) {
      // Only on the last page does the button's enabled state depend on the review cells; on every
      // other page it is always enabled.
      setNextButtonEnabled(shouldEnableNextButton(getReviewCells()));
      setNextButtonFinal(getString(R.string.submit_report));

    } else {
      setNextButtonEnabled(true);
      setNextButtonNormal();
    }
  }

  private void submitReport() {
    // The report, user info and choices are captured when submit is pressed.
    PostReportData data = new PostReportData(getReport(), getSession().getUserInfo(), this.propertyChoices);
    // The submitter may publish progress from the IO thread, so each batch is moved to the UI
    // thread before it touches the dialog.
    IProgressPublisher publisher = (IProgressPublisher<Progress>) progressList -> runOnUiThread(() -> {
      for (Progress progress : progressList) {
        onProgress(progress);
      }
    });
    this.fragmentHelper.startRequest(this, () -> {
      ReportSubmitter submitter = new ReportSubmitter();
      // The work runs on the IO scheduler and is observed on the main thread, so onSuccess and
      // onError can touch views.
      return submitter.submitReport(appBehaviorDetails, this.authApi, this.sarApi, data, publisher, getApplicationContext(),
              isSchoolReport(), false)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
    });

    // The dialog is created after the request starts. Progress updates are posted to the UI
    // thread, so they run only after this method returns, when the dialog exists.
    this.dialog = new ProgressDialog(this);
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    dialog.setTitle("Submitting Report");
    dialog.setMessage("Preparing submission");
    dialog.setCancelable(false);
    dialog.setIndeterminate(true);
    dialog.show();
  }

  protected boolean isSchoolReport() {
    // Subclasses can override this; the value is passed straight to the submitter.
    return false;
  }

  public void onSuccess(ActivityReportResponse response) {
    //Report is submitted at this point.
    ReportSubmitter2.applyServerIdsToReport(this.getReport(), response);

    //Apply the 'submitted' flag last
    getReport().isSubmitted = true;

    // The post-submit hook runs before the dialog closes and the activity finishes.
    onPostSubmit();
    this.dialog.dismiss();
    finish();
  }

  /**
   * Override this method to apply any post submission logic (like triggers)
   */
  protected void onPostSubmit() {
    startActivity(this.appBehaviorDetails.getPostSubmitIntent(this));
  }

  protected final void onProgress(Progress progress) {
    // The first progress update leaves indeterminate mode. The message comes from
    // Progress.toString and the bar value from getProgress.
    this.dialog.setIndeterminate(false);
    this.dialog.setMessage(progress.toString());
    this.dialog.setProgress(progress.getProgress());
  }

  public void onError(Throwable error) {
    // A checked cause wrapped in a RuntimeException is unwrapped and handled instead.
    if (error instanceof RuntimeException && error.getCause() != null && !(error.getCause() instanceof RuntimeException)) {
      error = error.getCause();
      // The recursion repeats until the cause is absent or is itself a RuntimeException. For
      // example, a RuntimeException wrapping an IOException is handled as the IOException. The
      // dialog is dismissed only in the branch below, so once per error.
      onError(error);
    } else {

      this.dialog.dismiss();

      // The body is read once and shared by both JSON checks; for errors that are not HTTP errors
      // it is null.
      String body = getErrorBodyIfPossible(error);

      // The order of the checks matters. A Report Location fault whose message contains both
      // "location" and "one point" matches the radius check first and never reaches the route
      // check.
      if (isBadAppKeyError(error)) {
        showUnsupportedVersionAlert(this);
      } else if (isSessionTimeoutError(error)) {
        showSessionTimeoutAlert(this);
        refreshViewPager();
      } else if (isReportRadiusError(error, body)) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title_location_out_of_bounds)
                .setMessage(R.string.error_message_location_out_of_bounds)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.submit_with_site_location, (dialog, which) -> {
                  // The report's coordinates are overwritten with the selected site's location,
                  // and the report is submitted again.
                  Site site = getReport().siteWrapper.getSite();
                  getReport().setLatitude(site.getLatitude());
                  getReport().setLongitude(site.getLongitude());
                  submitReport();
                })
                .show();
      } else if (isRoutePointNotWithinRadiusError(error, body)) {

        WizardState locationPageState = null;
        List<SummaryText<WizardState>> reviewCells = getReviewCells();

        // Looks for the review cell titled exactly "Location". If there is none, the Edit Route
        // button only closes the dialog.
        for (int i = 0; i < reviewCells.size(); i++) {
          if (reviewCells.get(i).getTitle().equals("Location")) {
            locationPageState = reviewCells.get(i).getState();
            break;
          }
        }


        final WizardState finalLocationPageState = locationPageState;
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title_route_out_of_bounds)
                .setMessage(R.string.error_message_route_out_of_bounds)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.action_edit_route, (dialog, which) -> {
                  //go to the location page of the wizard
                  if (finalLocationPageState != null) {
                    goToState(finalLocationPageState);
                  }
                })
                .show();

      } else {
        //At this point, there was some other error we need to display.
        Timber.d(error, "Could not submit report");
        // The exception's own message is shown to the user as it is.
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_submit_report_failed)
                .setMessage(error.getMessage())
                .setNeutralButton(android.R.string.yes, null)
                .show();
      }
    }
  }

  @Nullable
  protected final String getErrorBodyIfPossible(Throwable throwable) {
    String body = null;
    try {
      // A cast failure, a missing response or body, or a read error all give null. Reading the
      // body with string() consumes it, so it is read only here.
      body = ((HttpException) throwable).response().errorBody().string();
    } catch (Exception e) { /* Don't need to handle this one */ }
    return body;
  }

  /**
   * Looks for a "Report Location" validation fault whose message mentions "one point".
   */
  protected boolean isRoutePointNotWithinRadiusError(Throwable throwable, String body) {
    if (throwable instanceof HttpException && body != null) {
      try {
        // A body without ValidationFaults, or one that is not valid JSON, throws JSONException and
        // ends with false.
        JSONArray faults = new JSONObject(body).getJSONArray("ValidationFaults");
        for (JSONObject fault : JsonObjectIterator.iterateJsonArray(faults)) {
          String propertyName = fault.getString("PropertyName");
          if (propertyName.equals("Report Location")) {
            // Lowercasing with the English locale makes the match case-insensitive whatever the
            // device locale; for example, "Only One Point..." becomes "only one point...".
            String errorMsg = fault.getString("ErrorMessage").toLowerCase(Locale.ENGLISH);
            if (errorMsg.contains("one point")) {
              return true;
            }
          }
        }
      } catch (JSONException ignore) {
      }
    }
    return false;
  }

  protected boolean isReportRadiusError(Throwable throwable, String body) {
    if (throwable instanceof HttpException && body != null) {
      try {
        JSONArray faults = new JSONObject(body).getJSONArray("ValidationFaults");
        for (JSONObject fault : JsonObjectIterator.iterateJsonArray(faults)) {
          String propertyName = fault.getString("PropertyName");
          if (propertyName.equals("Report Location")) {
            String errorMsg = fault.getString("ErrorMessage").toLowerCase(Locale.ENGLISH);
            // Any Report Location fault whose message mentions "location" counts as a radius
            // error.
            if (errorMsg.contains("location")) {
              return true;
            }
          }
        }
      } catch (JSONException ignore) {
      }
    }
    return false;
  }

  protected boolean isSessionTimeoutError(Throwable throwable) {
    // -1 stands for errors with no HTTP code. Only a 401, from either an HTTP response or an
    // expired-token exception, counts as a timeout.
    int code = -1;
    if (throwable instanceof HttpException) {
      code = ((HttpException) throwable).code();
    } else if (throwable instanceof AuthTokenExpiredException) {
      code = ((AuthTokenExpiredException) throwable).getHttpCode();
    }
    return code == 401;
  }

  public static void showSessionTimeoutAlert(Activity activity) {
    new AlertDialog.Builder(activity)
            .setMessage("Your session has timed out. Please log in again.")
            .setTitle("Session Timed Out")
            .setNeutralButton(android.R.string.yes, null)
            .show();
  }

  public static void showUnsupportedVersionAlert(final Activity activity) {
    new AlertDialog.Builder(activity)
            .setMessage("This app version is no longer supported. Please check the Play Store for updates.")
            .setPositiveButton("Go To Play Store", (dialog, which) -> goToPlayStore(activity))
            .setNeutralButton(android.R.string.cancel, null)
            .show();
  }

  private static void goToPlayStore(Activity activity) {
    final String appPackageName = activity.getPackageName();
    try {
      // The market: URI opens the store app. If no app handles it, the web address is opened
      // instead.
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
    } catch (ActivityNotFoundException anfe) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
    }
  }

  protected boolean isBadAppKeyError(Throwable throwable) {
    // Only an AuthenticationException whose code is InvalidAppKey counts as a bad app key.
    return ((throwable instanceof AuthenticationException) && ((AuthenticationException) throwable).getCode() == AuthResultCode.InvalidAppKey);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.report_edit_menu, menu);
    return true;
  }

  @Override
  public final boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    return this.prepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.action_summary) {
      this.onReportSummaryTapped(item);
      return true;
    } else if (itemId == R.id.action_delete) {
      int title = R.string.action_delete;
      int message = R.string.action_delete_description;
      int positiveText = R.string.really_delete;

      // Once the first submission has succeeded, the dialog's wording switches to cancelling
      // edits. Confirming still clears the persisted report in the same way.
      if (getReport().hasInitialReportBeenSuccessfullySubmitted()) {
        title = R.string.action_cancel_editing;
        message = R.string.confirm_cancel_description;
        positiveText = R.string.really_cancel_editing;

      }
      new AlertDialog.Builder(this)
              .setTitle(title)
              .setMessage(message)
              .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                  // The persisted report is cleared before the app leaves the report entry screens
                  // and this activity finishes.
                  wizardData.getReportPersister().clear();
                  appBehaviorDetails.exitReportEntryInterface(CreateReportActivity.this);
                  finish();
                }
              })
              .setNegativeButton(R.string.keep_editing, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                  // Do nothing!
                }
              })
              .create()
              .show();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  protected boolean prepareOptionsMenu(Menu menu) {
    MenuItem summary = menu.findItem(R.id.action_summary);
    // The summary item is both hidden and disabled on the last page.
    summary.setVisible(!isOnLastPage());
    summary.setEnabled(!isOnLastPage());
    if (getReport().hasInitialReportBeenSuccessfullySubmitted()) {
      menu.findItem(R.id.action_delete).setTitle(R.string.action_cancel_editing);
    }
    return true;
  }

  @Override
  public Observable<LocationPermissionResponse> requestLocationPermissions(String dialogTitle, String dialogMessage) {

    // There are three paths. If the permission is already granted, Granted is emitted at once. If
    // a rationale should be shown, a dialog explains the request first. Otherwise the system
    // prompt is shown directly. The system's answer arrives in onRequestPermissionsResult.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED) {
      // If you have already been granted the permission, go ahead and emit the location granted signal
      this.locationPermissionResponseSubject.onNext(LocationPermissionResponse.Granted);
    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
      new AlertDialog.Builder(this)
              .setTitle(dialogTitle)
              .setMessage(dialogMessage)
              .setPositiveButton(R.string.ok, (dialog, which) -> requestLocationPermissionsFromSystem())
              .show();
    } else {
      requestLocationPermissionsFromSystem();
    }
    // The same subject is returned on every call, so a subscriber also receives the response left
    // by an earlier call.
    return this.locationPermissionResponseSubject.asObservable();
  }

  private void requestLocationPermissionsFromSystem() {
    ActivityCompat.requestPermissions(this,
            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
            MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[],
                                         int[] grantResults) {
    switch (requestCode) {
      case MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
        //If grantResults is empty, that means the request was cancelled. So for now consider it like a rejection and say to ask again?
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          //do the thing we said we were going to do if permission was granted
          this.locationPermissionResponseSubject.onNext(LocationPermissionResponse.Granted);

        } else {
          //check to see if we should show the rationale; if we should, then it was simply 'denied'.
          // If we should NOT show the rationale, then the user 'denied' it and we will never be allowed to ask again.
          if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                  Manifest.permission.ACCESS_FINE_LOCATION)) {
            this.locationPermissionResponseSubject.onNext(LocationPermissionResponse.Denied);
          } else {
            this.locationPermissionResponseSubject.onNext(LocationPermissionResponse.Rejected);
          }
        }
      }
    }
    // Every result, including this one, is also passed on to the superclass.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

}
