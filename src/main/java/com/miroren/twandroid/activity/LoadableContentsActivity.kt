/*
 * Runs a request supplied by the subclass and shows the result in one of four areas of a shared
 * layout: progress, error, no results, or the subclass content held in the placeholder. onCreate
 * builds the frame, lets the subclass inflate into the placeholder and fills in the status texts.
 * The first request starts in onCreate, or in onResume when reloadOnResume is true. Results come
 * back on the main thread and decide which area is visible. Password-change callbacks either retry
 * the request or end in the error view.
 */
package com.miroren.twandroid.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.miroren.twandroid.ITWGlobals
import com.miroren.twandroid.PasswordSharedPreferencesPersister
import com.miroren.twandroid.R
import com.miroren.twandroid.databinding.ActivityLoadableContentsBinding
import com.miroren.twandroid.rxUtils.addTo
import com.miroren.twandroid.rxUtils.allowReAuth
import com.miroren.twandroid.twapi.TWAPIHelpers
import javax.inject.Inject
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import androidx.appcompat.app.AppCompatActivity

abstract class LoadableContentsActivity<ResponseType> : AppCompatActivity(),
  PasswordChangeDialogFragment.Callback {
  @Inject
  lateinit var session: ITWGlobals

  /**
   * Holds every request subscription, and onDestroy unsubscribes them all at once.
   */
  protected val compositeSubscription = CompositeSubscription()

  private lateinit var parentBinding: ActivityLoadableContentsBinding

  /**
   * Looks up the three status texts once from their resource ids.
   */
  class StatusStrings {
    val loadingString: String
    val noContentString: String
    val errorString: String

    constructor(context: Context, loadingStringId: Int, noContentStringId: Int, errorStringId: Int) {
      loadingString = context.getString(loadingStringId)
      noContentString = context.getString(noContentStringId)
      errorString = context.getString(errorStringId)
    }
  }

  abstract fun getStatusStrings(): StatusStrings

  /**
   * @return false if no data is available to display
   */
  abstract protected fun setResponse(response: ResponseType): Boolean
  abstract protected fun getRequest(): Single<ResponseType>
  protected open fun clearData() {}

  /**
   * Must place the subclass views inside the given placeholder, because onCreate calls it before
   * setContentView.
   */
  abstract protected fun inflateLoadableContentsBinding(root: ViewGroup)

  /**
   * Returning true will reload data when onResume is called. False will not reload data in a back stack scenario.
   */
  protected open fun reloadOnResume(): Boolean {
    return false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    parentBinding = ActivityLoadableContentsBinding.inflate(layoutInflater)
    inflateLoadableContentsBinding(parentBinding.placeholder)
    setContentView(parentBinding.root)

    parentBinding.buttonRetry.setOnClickListener { buttonRetryClicked() }
    setSupportActionBar(parentBinding.toolbar.toolbar)
    supportActionBar?.setDisplayShowHomeEnabled(true)

    val statusStrings = getStatusStrings()
    parentBinding.textLoadingMessage.setText(statusStrings.loadingString)
    parentBinding.textErrorMessage.setText(statusStrings.errorString)
    parentBinding.textNoDataMessage.setText(statusStrings.noContentString)

    // onResume also runs right after onCreate, so starting a request here as well would send it
    // twice when reloadOnResume is true.
    if (!reloadOnResume()) {
      startRequest()
    }
  }

  override fun onResume() {
    super.onResume()

    // Shows progress and clears old data before each reload.
    if (reloadOnResume()) {
      switchTo(parentBinding.viewInProgress)
      clearData()
      startRequest()
    }
  }

  /**
   * Hides all four areas first, so only the requested one stays visible no matter which was shown
   * before.
   */
  private fun switchTo(viewToShow: View) {
    parentBinding.viewError.visibility = View.GONE
    parentBinding.viewInProgress.visibility = View.GONE
    parentBinding.viewNoResults.visibility = View.GONE
    parentBinding.placeholder.visibility = View.GONE
    viewToShow.visibility = View.VISIBLE
  }

  /**
   * Saves the new password and repeats the request.
   */
  override fun passwordChangeSucceeded(newPassword: String) {
    val persister = PasswordSharedPreferencesPersister(this)
    persister.savePasswordWithoutRequestingLocalAuth(newPassword)
    startRequest()
  }

  override fun passwordChangeCanceled() {
    Timber.d("Reset password canceled")
    session.invalidateAuthToken()

    switchTo(parentBinding.viewError)
    parentBinding.textErrorDetails.setText(R.string.must_change_password)
  }

  private fun requestFailed(e: Throwable) {
    parentBinding.textErrorDetails.setText(TWAPIHelpers.getRedactedError(e))
    switchTo(parentBinding.viewError)
    Timber.d(e, "Request failed")
  }

  /**
   * If setResponse returns false, the no-results message is shown instead of the content.
   */
  private fun requestSucceeded(response: ResponseType) {
    val hasData = setResponse(response)
    if (hasData) {
      switchTo(parentBinding.placeholder)
    } else {
      switchTo(parentBinding.viewNoResults)
    }
  }

  /**
   * Builds the request inside allowReAuth with this activity, runs it on the IO scheduler and
   * delivers the result on the main thread. It does not switch to the progress view itself, so
   * callers do that when needed.
   */
  fun startRequest() {
    val subscription = allowReAuth<ResponseType>(this) {
        getRequest()
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::requestSucceeded, this::requestFailed)
    subscription.addTo(compositeSubscription)
  }

  override fun onDestroy() {
    compositeSubscription.unsubscribe()
    super.onDestroy()
  }

  /**
   * Shows progress again before repeating the request, since the error view is still showing.
   */
  fun buttonRetryClicked() {
    switchTo(parentBinding.viewInProgress)
    startRequest()
  }
}
