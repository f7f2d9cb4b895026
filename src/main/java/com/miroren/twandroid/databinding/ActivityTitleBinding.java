/*
 * Binds the title screen layout to eighteen typed child views plus its RelativeLayout root,
 * including report buttons, a site spinner, containers, a scroll area, a loading spinner and
 * several texts. inflate builds the tree, and bind looks up each child in field order. bind fails
 * fast with a NullPointerException that names the first absent resource. Instances are immutable,
 * and only bind creates them.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityTitleBinding implements ViewBinding {
  /**
   * The root is kept as a RelativeLayout; getRoot returns it, and the final cast in bind ties
   * every root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateReport;

  @NonNull
  public final Button btnGoodReport;

  @NonNull
  public final Button btnWhatToReport;

  @NonNull
  public final TextView emergencyWarningHead;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView insiderQuestion;

  /**
   * Both containers are AndroidX ConstraintLayout, not a platform layout, so the layout must use
   * that class for these ids or the assignment in bind throws.
   */
  @NonNull
  public final ConstraintLayout insiderQuestionContainer;

  @NonNull
  public final Button insiderRelatedNo;

  @NonNull
  public final Button insiderRelatedYes;

  @NonNull
  public final TextView introText;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ImageView poweredBy;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView serverWarning;

  @NonNull
  public final ConstraintLayout siteSelectionContainer;

  @NonNull
  public final Spinner siteSpinner;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The parameter order must match the arguments in the return of bind; many neighbours share a
   * type (for example the three report Buttons), so a swap would still compile and silently
   * misassign views.
   */
  private ActivityTitleBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCreateReport,
      @NonNull Button btnGoodReport, @NonNull Button btnWhatToReport,
      @NonNull TextView emergencyWarningHead, @NonNull ImageView imgHeader,
      @NonNull TextView insiderQuestion, @NonNull ConstraintLayout insiderQuestionContainer,
      @NonNull Button insiderRelatedNo, @NonNull Button insiderRelatedYes,
      @NonNull TextView introText, @NonNull ProgressBar loadingSpinner, @NonNull ImageView poweredBy,
      @NonNull ScrollView scrollContent, @NonNull TextView serverWarning,
      @NonNull ConstraintLayout siteSelectionContainer, @NonNull Spinner siteSpinner,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCreateReport = btnCreateReport;
    this.btnGoodReport = btnGoodReport;
    this.btnWhatToReport = btnWhatToReport;
    this.emergencyWarningHead = emergencyWarningHead;
    this.imgHeader = imgHeader;
    this.insiderQuestion = insiderQuestion;
    this.insiderQuestionContainer = insiderQuestionContainer;
    this.insiderRelatedNo = insiderRelatedNo;
    this.insiderRelatedYes = insiderRelatedYes;
    this.introText = introText;
    this.loadingSpinner = loadingSpinner;
    this.poweredBy = poweredBy;
    this.scrollContent = scrollContent;
    this.serverWarning = serverWarning;
    this.siteSelectionContainer = siteSelectionContainer;
    this.siteSpinner = siteSpinner;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but the inflater never attaches; with attachToParent
    // true, a null parent throws at addView before bind runs.
    View root = inflater.inflate(R.layout.activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that failed.
    int id;
    // Lookups follow field order and the first null wins: if both imgHeader and title are absent,
    // only img_header is reported and the remaining views are never checked.
    missingId: {
      // Some ids use underscores (btn_create_report) while others keep camel case (introText,
      // siteSpinner), so the field name alone does not tell which id it reads.
      id = R.id.btn_create_report;
      Button btnCreateReport = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateReport == null) {
        break missingId;
      }

      id = R.id.btn_good_report;
      Button btnGoodReport = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodReport == null) {
        break missingId;
      }

      id = R.id.btn_what_to_report;
      Button btnWhatToReport = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatToReport == null) {
        break missingId;
      }

      id = R.id.emergency_warning_head;
      TextView emergencyWarningHead = ViewBindings.findChildViewById(rootView, id);
      if (emergencyWarningHead == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.insider_question;
      TextView insiderQuestion = ViewBindings.findChildViewById(rootView, id);
      if (insiderQuestion == null) {
        break missingId;
      }

      id = R.id.insider_question_container;
      // A view found under this id but of another class throws a ClassCastException at this
      // assignment, not the missing-view error.
      ConstraintLayout insiderQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (insiderQuestionContainer == null) {
        break missingId;
      }

      id = R.id.insider_related_no;
      Button insiderRelatedNo = ViewBindings.findChildViewById(rootView, id);
      if (insiderRelatedNo == null) {
        break missingId;
      }

      id = R.id.insider_related_yes;
      Button insiderRelatedYes = ViewBindings.findChildViewById(rootView, id);
      if (insiderRelatedYes == null) {
        break missingId;
      }

      id = R.id.introText;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.poweredBy;
      ImageView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.serverWarning;
      TextView serverWarning = ViewBindings.findChildViewById(rootView, id);
      if (serverWarning == null) {
        break missingId;
      }

      id = R.id.site_selection_container;
      ConstraintLayout siteSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteSelectionContainer == null) {
        break missingId;
      }

      id = R.id.siteSpinner;
      Spinner siteSpinner = ViewBindings.findChildViewById(rootView, id);
      if (siteSpinner == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when none of the eighteen lookups returned null; the cast makes a root that
      // is not a RelativeLayout fail here.
      return new ActivityTitleBinding((RelativeLayout) rootView, btnCreateReport, btnGoodReport,
          btnWhatToReport, emergencyWarningHead, imgHeader, insiderQuestion,
          insiderQuestionContainer, insiderRelatedNo, insiderRelatedYes, introText, loadingSpinner,
          poweredBy, scrollContent, serverWarning, siteSelectionContainer, siteSpinner, subtitle,
          title);
    }
    // Converts the numeric id left by the break into a "package:id/name" string, for example
    // ending in id/site_selection_container when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
