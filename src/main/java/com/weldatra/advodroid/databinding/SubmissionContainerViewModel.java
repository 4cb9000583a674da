/*
 * Declares an abstract binding for the submission container layout. It holds public final
 * references to 21 of its views and four protected variable fields: an adapter, a container data
 * model, a stats data model and a click handler. Subclasses pass already-resolved views into the
 * constructor, which only stores them. Subclasses also implement the four setters that fill the
 * variables. Callers reach views through these fields and supply data through the setters.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter;
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;
import com.weldatra.advodroid.ui.common.DividerView;

public abstract class SubmissionContainerViewModel extends ViewDataBinding {
  public final AppCompatImageView addLinkBtn;

  public final AppCompatTextView addLinkText;

  public final AppCompatImageView addNoteBtn;

  public final AppCompatTextView addNoteText;

  public final AppCompatImageView addPhotoBtn;

  public final AppCompatImageView addVideoBtn;

  public final AppCompatTextView addVideoText;

  public final AppCompatTextView appPhotoText;

  /**
   * Guidelines are layout anchors with no content; they are exposed here as plain references like
   * the other views.
   */
  public final Guideline constraintDivider70;

  public final Guideline constraintDivider85;

  public final Guideline constraintLeft;

  public final Guideline constraintRight;

  public final DividerView dividerView;

  public final AppCompatImageView imageView;

  /**
   * Both the outer coordinator layout and the inner constraint layout are exposed, so callers can
   * reach either level of the hierarchy.
   */
  public final CoordinatorLayout rootView;

  public final ConstraintLayout rootViewContainer;

  public final LinearLayout statsDataList;

  public final SCMultiStateView statsInfoCard;

  public final RecyclerView submissionData;

  public final LinearLayout submissionInfoBottomSheet;

  public final SwipeRefreshLayout swipeContainer;

  /**
   * Protected variable fields left to subclasses; this class neither reads nor writes them.
   */
  protected SubmitPostAdapter mResentActivityAdapter;

  protected SubmissionContainerDataModel mData;

  protected SubmissionStatsDataModel mStatsdata;

  protected SubmissionStatsClickHandler mClickHandler;

  /**
   * The argument order must match the order in which the subclass passes its resolved views; each
   * view is stored as given, with no null check.
   */
  protected SubmissionContainerViewModel(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addLinkBtn, AppCompatTextView addLinkText,
      AppCompatImageView addNoteBtn, AppCompatTextView addNoteText, AppCompatImageView addPhotoBtn,
      AppCompatImageView addVideoBtn, AppCompatTextView addVideoText, AppCompatTextView appPhotoText,
      Guideline constraintDivider70, Guideline constraintDivider85, Guideline constraintLeft,
      Guideline constraintRight, DividerView dividerView, AppCompatImageView imageView,
      CoordinatorLayout rootView, ConstraintLayout rootViewContainer, LinearLayout statsDataList,
      SCMultiStateView statsInfoCard, RecyclerView submissionData,
      LinearLayout submissionInfoBottomSheet, SwipeRefreshLayout swipeContainer) {
    // The local field count tells the base class how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.addLinkBtn = addLinkBtn;
    this.addLinkText = addLinkText;
    this.addNoteBtn = addNoteBtn;
    this.addNoteText = addNoteText;
    this.addPhotoBtn = addPhotoBtn;
    this.addVideoBtn = addVideoBtn;
    this.addVideoText = addVideoText;
    this.appPhotoText = appPhotoText;
    this.constraintDivider70 = constraintDivider70;
    this.constraintDivider85 = constraintDivider85;
    this.constraintLeft = constraintLeft;
    this.constraintRight = constraintRight;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.rootView = rootView;
    this.rootViewContainer = rootViewContainer;
    this.statsDataList = statsDataList;
    this.statsInfoCard = statsInfoCard;
    this.submissionData = submissionData;
    this.submissionInfoBottomSheet = submissionInfoBottomSheet;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Each setter is abstract; the subclass decides how a new value is stored and which views
   * rebind.
   */
  public abstract void setResentActivityAdapter(SubmitPostAdapter resentActivityAdapter);

  public abstract void setData(SubmissionContainerDataModel data);

  public abstract void setStatsdata(SubmissionStatsDataModel statsdata);

  public abstract void setClickHandler(SubmissionStatsClickHandler clickHandler);

}
