/*
 * Runs a multi-page wizard over one report. A ViewPager shows one fragment per step, and the
 * WizardManager from the subclass's getWizardManager builds those fragments. The screen also has
 * navigation buttons, a title and instruction area, an optional "n/total" counter and a horizontal
 * band of the report's photos and videos. Each pager index is turned into a WizardState by walking
 * the manager's states from the start, so the page count and the page contents follow the report
 * data as it is at that moment. Each page change saves the report and refreshes the buttons,
 * titles, band and counter, and onPause saves it again. Titles record the shown state, so Next and
 * Previous can first move the pager back onto that state when earlier steps have appeared or
 * vanished.
 */
package com.miroren.twandroid;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.miroren.twandroid.activity.FullscreenImageActivity;
import com.miroren.twandroid.activity.FullscreenVideoActivity;
import com.miroren.twandroid.activity.StartApplicationActivity;
import com.miroren.twandroid.adapters.VisualItemBandAdapter;
import com.miroren.twandroid.biometrics.BiometricsStrategy;
import com.miroren.twandroid.report.ActivityReport;
import com.miroren.twandroid.report.uploadable.Photo;
import com.miroren.twandroid.report.uploadable.Video;
import com.miroren.twandroid.report.uploadable.VisualItem;
import com.miroren.twandroid.twapi.TWAuthApi;
import com.miroren.twandroid.twapi.TWSarApi;
import com.miroren.twandroid.twapi.framework.GlobalPermissionsRepo;
import com.miroren.twandroid.twapi.framework.SiteListRepo;
import com.miroren.twandroid.views.CustomViewPager;

import org.apache.commons.lang3.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * The layout must contain main_view_pager, instructionalTextView and custom_title_text, and
 * progressText when showProgress is true. The navigation fragment and photoBand are optional for
 * most calls, because those calls check for null.
 */
public abstract class WizardActivity extends AppCompatActivity implements NavigationButtons.NavigationButtonsListener, com.miroren.twandroid.activity.ButtonEnabledTogglableActivity {

    /**
     * Restores both buttons to what the current page allows, as after the page was shown.
     */
    @Override
    public void enableNextAndPreviousButtons() {
        setNextButtonEnabled(nextButtonEnabled());
        setPreviousButtonEnabled(previousButtonEnabled());
    }

    /**
     * Turns both buttons off without saving their previous state. enableNextAndPreviousButtons
     * recomputes them from the pager position instead of restoring a saved value.
     */
    @Override
    public void disableNextAndPreviousButtons() {
        setNextButtonEnabled(false);
        setPreviousButtonEnabled(false);
    }

    @Override
    public void nextClicked(final View view) {
        // Routes the button's click through nextButtonPressed, so a subclass that overrides
        // nextButtonPressed also controls this path.
        nextButtonPressed();
    }

    /**
     * Created in onCreate by the subclass's getWizardManager. It maps pager indexes to states and
     * states to tasks and fragments.
     */
    protected WizardManager wizardManager;

    /**
     * Shared by every page. Built in onCreate by buildWizardData, and holds the report persister
     * that pages and the photo band read.
     */
    protected WizardTaskData wizardData;

    /**
     * The injected fields are null until onCreate runs DaggerHelper.getModule().inject(this).
     */
    @Inject protected ITWGlobals session;
    @Inject protected BiometricsStrategy biometricsStrategy;
    @Inject protected TWAuthApi authApi;
    @Inject protected TWSarApi sarApi;
    @Inject protected AppBehaviorDetails appBehaviorDetails;
    @Inject protected SiteListRepo siteListRepo;
    @Inject protected GlobalPermissionsRepo permissionsRepo;
    @Inject protected PropertyChoices propertyChoices;

    /**
     * Fixed for the build. When true, setProgressText shows the counter; when false it leaves the
     * view untouched.
     */
    final boolean showProgress = AppConfig.isIwatchTexasApp;

    /**
     * Disables any and all swiping on the view pager and disables/enables the
     * next button as specified in the input Boolean
     * @param nextButtonEnabled from the input parameters, to specify whether the next button is enabled or not;
     */
    protected final void preventSwipingViewPager(final Boolean nextButtonEnabled){
        final CustomViewPager pager = findViewById(R.id.main_view_pager);
        pager.setPagingEnabled(false);
        // Posted so it runs after the main-thread work already queued. A button update made there,
        // such as the one in onPageSelected, then cannot overwrite this value.
        pager.post(() -> setNextButtonEnabled(nextButtonEnabled));
    }
    /**
     * Only turns swiping back on. The Next button keeps whatever state it had.
     */
    protected final void allowSwipingViewPager(){
        final CustomViewPager pager = findViewById(R.id.main_view_pager);
        pager.setPagingEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_entry);

        // Injection must come before buildWizardData and getWizardManager, because both read
        // propertyChoices.
        DaggerHelper.getModule().inject(this);

        wizardData = buildWizardData();
        // When the EULA has not been agreed to, the start activity is launched on top, and this
        // activity still finishes its own setup below.
        if (appBehaviorDetails.getApplicationAuthManager(this).getAuthState() != TwoFactorAuthState.EULA_AGREED_TO) {
            startActivity(StartApplicationActivity.newIntent(this));
        }
        
        wizardManager = getWizardManager(propertyChoices);

        final ViewPager viewPager = findViewById(R.id.main_view_pager);
        // The adapter's constructor reads wizardManager and wizardData to size itself, so both
        // must be set before this line.
        viewPager.setAdapter(new WizardViewPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Hides the soft keyboard as soon as a swipe moves, so a keyboard opened from a
                // text field on one page does not stay over the next page.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
            }

            @Override
            public void onPageSelected(int i) {
                try {
                    // Saves on every page change. An IOException is rethrown unchecked and
                    // propagates out of the listener.
                    wizardData.getReportPersister().save();
                } catch (IOException e) {
                    throw new RuntimeException("Could not save report.", e);
                }
                // Example with 5 pages: index 0 disables Previous; index 4 enables Previous and,
                // through setNextButton, disables Next.
                setPreviousButtonEnabled(i != 0);
                setNextButton(i == viewPager.getAdapter().getCount() - 1);
                // Resolved against the current data. setTitlesFromState also records this state as
                // shownState.
                final WizardState state = wizardManager.stateForIndex(i, wizardData);
                setTitlesFromState(state);
                refreshVisualItemBandItems();
                setProgressText(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setTitlesFromViewPager(viewPager);
        // The listener does not fire for the first page, so the titles and counter for index 0 are
        // set here by hand.
        setProgressText(0);
    }

    /**
     * Example: page index 2 with 7 states shows "3/7". The total is recounted on each call, so it
     * follows steps that are added or removed.
     */
    protected void setProgressText(final int currentPage) {
        if (showProgress) {
            final TextView textView = findViewById(R.id.progressText);
            textView.setVisibility(View.VISIBLE);
            final int total = wizardManager.getNumberOfStates(wizardData);
            textView.setText(String.format("%d/%d", currentPage + 1, total));
        }
    }

    protected WizardTaskData buildWizardData(){
        // Default data with an empty final list. Subclasses can override this to supply different
        // values.
        return new WizardTaskData(new ReportPersister(getApplicationContext()), new UserInfoPersister(getApplicationContext()), propertyChoices, Collections.emptyList());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is the one passed with FullscreenImageActivity in photoBandItemClicked.
        // PHOTO_DELETED means that photo should be deleted from the report.
        if (requestCode == FullscreenImageActivity.FULL_SCREEN_RESULT) {
            // The deleted photo is found by the UUID in the "photoID" extra and removed through a
            // new PhotoPersister. The pager is then rebuilt so the pages reflect the removal.
            if(resultCode == FullscreenImageActivity.PHOTO_DELETED) {
                final PhotoPersister photoPersister = new PhotoPersister(getApplicationContext());
                final UUID photoIDToBeDeleted = (UUID) data.getSerializableExtra("photoID");
                final Photo photoToDelete = wizardData.getReportPersister().get().getPhoto(photoIDToBeDeleted);
                wizardData.getReportPersister().get().deletePhoto(photoPersister, photoToDelete);
                refreshViewPager();
            }
        }
    }

    /**
     * Asks the current page's task which report items it shows, hands them to the band adapter,
     * and calls one of the two hooks depending on whether that list is empty.
     */
    public void refreshVisualItemBandItems() {
        final RecyclerView visualItemBand = findViewById(R.id.photoBand);
        final RecyclerView.Adapter recyclerViewAdapter = visualItemBand.getAdapter();
        if (recyclerViewAdapter instanceof VisualItemBandAdapter) {
            final VisualItemBandAdapter adapter = (VisualItemBandAdapter) recyclerViewAdapter;
            final ViewPager pager = findViewById(R.id.main_view_pager);
            final WizardState state = wizardManager.stateForIndex(pager.getCurrentItem(), wizardData);
            final ITask task = wizardManager.taskForState(state);
            final ActivityReport report = wizardData.getReportPersister().get();
            final List<VisualItem> visibleItems = task.getVisibleItems(state.getTaskState(), report);
            adapter.setVisibleItems(visibleItems);

            if (visibleItems.isEmpty()) {
                thereAreNoPhotoBandItems();
            } else {
                thereArePhotoBandItems();
            }
        }
        // Notifies any non-null adapter, including one that is not a VisualItemBandAdapter and so
        // received no new item list.
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty hook called by refreshVisualItemBandItems when the current page shows no band items.
     * Subclasses may override it.
     */
    protected void thereAreNoPhotoBandItems() {

    }

    /**
     * Empty hook called when the current page shows at least one band item.
     */
    protected void thereArePhotoBandItems() {

    }

    /**
     * Disables Next on the last page. Subclasses may override this to handle the last page
     * differently.
     */
    protected void setNextButton(final boolean isLastPage) {
        setNextButtonEnabled(!isLastPage);
    }

    protected Fragment getCurrentFragment(){
        final ViewPager pager = findViewById(R.id.main_view_pager);
        // For a FragmentStatePagerAdapter, instantiateItem returns the fragment already held for
        // that position, or builds one through getItem if there is none.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    /**
     * Builds pages on demand from the state at each index. The count is cached and only recounted
     * in notifyDataSetChanged, because ViewPager requires the count to stay the same between
     * notifications.
     */
    class WizardViewPagerAdapter extends FragmentStatePagerAdapter{
        private int count;

        public WizardViewPagerAdapter(final FragmentManager fm) {
            super(fm);
            count = wizardManager.getNumberOfStates(wizardData);
        }

        @Override
        public Fragment getItem(final int i) {
            final WizardState state = wizardManager.stateForIndex(i, wizardData);
            return wizardManager.fragmentForState(WizardActivity.this, state, wizardData);
        }

        /**
         * Makes the fragments recreate themselves
         */
        public int getItemPosition(final Object object) {
            // Returning POSITION_NONE on every notify makes the pager destroy and rebuild each
            // page from getItem. A page whose state has moved to another index therefore gets the
            // right fragment.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return this.count;
        }

        @Override
        public void notifyDataSetChanged() {
            // The count is refreshed before super, so the pager sees the new count during its
            // update.
            this.count = wizardManager.getNumberOfStates(wizardData);
            super.notifyDataSetChanged();
        }
    }

    /**
     * The state of the page last shown. An earlier task can gain or lose steps while a page is
     * shown (a drone placed on the map gives the report a route, which drops the activity
     * selection), so the pager's index alone no longer says which page that was.
     */
    private WizardState shownState;

    private void setTitlesFromState(final WizardState state) {
        // Recorded so goToShownState can find this page again after the sequence of states
        // changes.
        shownState = state;
        final ITask task = wizardManager.taskForState(state);
        setCustomTitleText(task.getTitle(this, state.getTaskState(), wizardData));
        setInstructionalText2(task.getInstructionalText(this, state.getTaskState(), wizardData));
    }

    private void setTitlesFromViewPager(final ViewPager pager) {
        setTitlesFromState(wizardManager.stateForIndex(pager.getCurrentItem(), wizardData));
    }

    @Override
    public void onAttachedToWindow() {
        // Sets up the toolbar and sets the buttons from the pager position. The button setters do
        // nothing if the navigation fragment is absent.
        super.onAttachedToWindow();

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("");

        setNextButtonEnabled(nextButtonEnabled());
        setPreviousButtonEnabled(previousButtonEnabled());

        configurePhotoBand();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // configurePhotoBand installs a new adapter over the current report each time it runs.
        configurePhotoBand();
    }

    public void setCustomTitleText(final CharSequence titleText) {
        final TextView textView = findViewById(R.id.custom_title_text);
        // Falls back to the activity title when the layout has no custom title view.
        if (textView == null) {
            setTitle(titleText);
        } else {
            textView.setText(titleText);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Saves whenever the activity leaves the foreground. A failed save is rethrown
            // unchecked, as in onPageSelected.
            wizardData.getReportPersister().save();
        } catch (IOException e) {
            throw new RuntimeException("Could not save report.", e);
        }
    }

    private NavigationButtons getNavigationButtons(){
        // Returns null if the layout has no such fragment. setNextButtonFinal and
        // setNextButtonNormal expect the fragment to be present.
        return (NavigationButtons) getSupportFragmentManager().findFragmentById(R.id.navigationButtonFragment);
    }

    protected void setPreviousButtonEnabled(final boolean enabled){
        final NavigationButtons buttons = getNavigationButtons();
        if(buttons != null){
            buttons.setPreviousButtonEnabled(enabled);
        }
    }

    protected void setNextButtonEnabled(final boolean enabled){
        final NavigationButtons buttons = getNavigationButtons();
        if(buttons != null){
            buttons.setNextButtonEnabled(enabled);
        }
    }

    protected void setNextButtonFinal(final String text){
        getNavigationButtons().setNextButtonFinal(text);
    }
    protected void setNextButtonNormal(){
        getNavigationButtons().setNextButtonNormal();
    }

    @Override
    public void previousButtonPressed() {
        goToPreviousState();
    }

    @Override
    public void nextButtonPressed() {
        goToNextState();
    }

    public boolean isOnLastPage() {
        final ViewPager pager = findViewById(R.id.main_view_pager);

        return pager.getCurrentItem() == pager.getAdapter().getCount() - 1;
    }

    /**
     * Reloads the data that appears on the current wizard page
     */
    public void refreshViewPager(){
        final ViewPager pager = findViewById(R.id.main_view_pager);
        setTitlesFromViewPager(pager);
        // Posted so the adapter count and the Next button are updated after the current
        // main-thread work.
        pager.post(() -> {
            if (pager.getAdapter() != null) {
                pager.getAdapter().notifyDataSetChanged();
            }
            setNextButton(pager.getCurrentItem() == pager.getAdapter().getCount() - 1);
        });
    }

    public void goToPreviousState(){
        final ViewPager pager = findViewById(R.id.main_view_pager);
        // Realigns first, then steps back. Example: the shown state was at index 4, an earlier
        // task lost a step so the state is now at 3, and the pager still sits at 4. It moves to 3,
        // then to 2.
        goToShownState(pager);
        pager.setCurrentItem(pager.getCurrentItem()-1);
    }

    public void goToNextState(){
        final ViewPager pager = findViewById(R.id.main_view_pager);
        // Recounts first, so a step added after the current page becomes reachable before the
        // pager moves forward.
        pager.getAdapter().notifyDataSetChanged();
        goToShownState(pager);
        pager.setCurrentItem(pager.getCurrentItem()+1);
    }

    /**
     * Moves the pager, with its pages rebuilt, to where the state last shown now is, when earlier
     * states came or went meanwhile.
     */
    private void goToShownState(final ViewPager pager) {
        // indexForState returns -1 when shownState is no longer in the sequence, and the pager is
        // then left where it is. The jump is not animated.
        final int index = wizardManager.indexForState(wizardData, shownState);
        if (index >= 0 && index != pager.getCurrentItem()) {
            pager.getAdapter().notifyDataSetChanged();
            pager.setCurrentItem(index, false);
        }
    }

    public boolean previousButtonEnabled(){
        final ViewPager pager = findViewById(R.id.main_view_pager);
        return pager != null && pager.getCurrentItem() != 0;
    }

    public boolean nextButtonEnabled(){
        final ViewPager pager = findViewById(R.id.main_view_pager);
        // Next is enabled unless the pager is on the last index.
        return pager != null && pager.getCurrentItem() != pager.getAdapter().getCount() - 1;
    }

    public WizardTaskData getWizardData(){
        return this.wizardData;
    }

    public void userLoggedIn(){
        // Rebuilds the titles and pages after login.
        refreshViewPager();
    }

    protected void setTitleLeft(final int iconId){
        final Drawable drawable = getApplicationContext().getResources().getDrawable(iconId);
        final TextView instructionalTextView = findViewById(R.id.custom_title_text);

        final int height = drawable.getIntrinsicHeight();
        final int width = drawable.getIntrinsicWidth();
        final float textSize = instructionalTextView.getTextSize();
        // Sizes the icon to 60% of the text height. Example: 40px text and a 100x100 drawable give
        // a scale of 0.24, so the icon is drawn at 24x24.
        final float scale = textSize / ((float) height) * 6.0f / 10.0f;
        drawable.setBounds(0, 0, (int) (width * scale), (int) (height * scale));

        instructionalTextView.setCompoundDrawables(drawable, null, null, null);
    }

    public void setInstructionalText2(final String text) {
        final TextView instructionalTextView = findViewById(R.id.instructionalTextView);
        // Null or blank text hides the view with GONE, so it takes up no space.
        if (StringUtils.isNotBlank(text)) {
            instructionalTextView.setText(text);
            instructionalTextView.setVisibility(View.VISIBLE);
        } else {
            instructionalTextView.setVisibility(View.GONE);
        }
    }

    public void goToState(final WizardState state) {
        ((ViewPager) findViewById(R.id.main_view_pager)).setCurrentItem(wizardManager.indexForState(wizardData, state));
    }

    /**
     * Supplies the task list for this wizard. onCreate calls it once, after injection, with the
     * injected propertyChoices.
     */
    public abstract WizardManager getWizardManager(PropertyChoices propertyChoices);

    public ActivityReport getReport() {
        return wizardData.getReportPersister().get();
    }

    public void configurePhotoBand() {
        final RecyclerView visualItemBand = findViewById(R.id.photoBand);
        if (visualItemBand != null) {
            visualItemBand.setAdapter(getVisualItemBandAdapter());
            // A horizontal band scrolled to the first item.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            linearLayoutManager.scrollToPosition(0);
            visualItemBand.setLayoutManager(linearLayoutManager);

            refreshVisualItemBandItems();
        }
    }

    public void photoAdded(final InputStream inputStream, final int exifData) {
        final ActivityReport report = getReport();
        final PhotoPersister photoPersister = new PhotoPersister(getApplicationContext());
        // The photo is delivered through the callback, and a null result adds nothing. The band is
        // refreshed so the new photo shows.
        photoPersister.getPhoto(inputStream, exifData, photo -> {
            if (photo == null) return;
            report.addPhoto(photo);
            refreshVisualItemBandItems();
        });
    }

    protected VisualItemBandAdapter getVisualItemBandAdapter() {
        return new VisualItemBandAdapter(this, getReport());
    }

    public void hidePhotoBand() {
        findViewById(R.id.photoBand).setVisibility(View.GONE);
    }

    public void showPhotoBand() {
        findViewById(R.id.photoBand).setVisibility(View.VISIBLE);
    }

    public void onReportSummaryTapped(final MenuItem item) {
        refreshViewPager();
        // Both runnables are posted to the same pager, so the adapter refresh queued by
        // refreshViewPager runs before the jump to the review state.
        findViewById(R.id.main_view_pager).post(() -> goToState(wizardManager.getSummaryState(getReport())));
    }

    public ITWGlobals getSession() {
        return session;
    }

    public List<SummaryText<WizardState>> getReviewCells() {
        return wizardManager.getReviewCells(wizardData);
    }

    public void photoBandItemClicked(final VisualItem visualItem) {

        if(visualItem instanceof Photo) {
            // The request code is matched in onActivityResult to handle a photo deleted from the
            // fullscreen view.
            startActivityForResult(FullscreenImageActivity.newIntent(this, (Photo) visualItem, getCurrentFragment()),
                    FullscreenImageActivity.FULL_SCREEN_RESULT);
        } else if (visualItem instanceof Video) {
            startActivity(FullscreenVideoActivity.newIntent(this, (Video)visualItem));
        } else {
            // Any other item type only shows a message on the current page.
            Snackbar.make(getCurrentFragment().getView(), "Cannot determine what to do with photo band item", Snackbar.LENGTH_LONG).show();
        }
    }
}
