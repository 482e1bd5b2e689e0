/*
 * Turns the root view of an inflated layout into the typed binding object for that layout, for 39
 * layouts, and answers two reverse lookups: which layout a root tag names, and which name a
 * binding variable id stands for. A request passes a resource layout id, which is first translated
 * into a small internal number from 1 to 39. That number picks a switch case, which checks the
 * root view's tag string before it constructs the binding. A second static table maps tag strings
 * back to resource ids. A list of other module mappers is handed out so that layouts from those
 * modules can be resolved too. All tables are static, filled once at class initialization and only
 * read after that.
 */
package com.zaldanor.android.picturexx.recognize;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.databinding.ActivityCoreBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.ActivityDetailBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.ActivityResultChangeBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.CmsBreedItemBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.CmsBreedItemSubItemBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.CmsCustomDetailHeaderBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.CmsCustomDiscordForumItemBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.CmsSeasonalityItemBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.CmsSimilarGalleryItemBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.DialogCmsFeedbackBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.DialogCmsLocationPermissionBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.DialogDetailCardWindowBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.DialogEditNoteBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.DialogQuestionnaireBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.DialogSampleBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.FragmentBaseCmsBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.FragmentCaptureBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.FragmentCmsDetailBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.FragmentComparePageBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.FragmentCropBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.FragmentInstructionBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.FragmentPagerBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.FragmentResultBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.FragmentResultChangeBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.FragmentSummaryBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.IdentifyErrorViewBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.IdentifyingViewBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.ItemCommentBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.ItemCommentEmptyBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.ItemInstructionsItemLayoutBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.ItemInstructionsTopViewBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.ItemMoreArrowDownBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.ItemMoreArrowRightBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.ItemResultChangeCandidateBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.ItemScientificItemBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.ItemSectionTitleBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.LayoutVipPortraitBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.LayoutWidgetAlbumSectionBindingImpl;
import com.zaldanor.android.picturexx.recognize.databinding.WidgetInfoSummaryViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every method reads only the static tables, so instances differ in
 * nothing, and any one of them gives the same answers as another.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers start at 1 and run without gaps to 39, one per layout. They must stay
   * above zero because an absent key in INTERNAL_LAYOUT_ID_LOOKUP reads back as 0, which
   * getDataBinder treats as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYCORE = 1;

  private static final int LAYOUT_ACTIVITYDETAIL = 2;

  private static final int LAYOUT_ACTIVITYRESULTCHANGE = 3;

  private static final int LAYOUT_CMSBREEDITEM = 4;

  private static final int LAYOUT_CMSBREEDITEMSUBITEM = 5;

  private static final int LAYOUT_CMSCUSTOMDETAILHEADER = 6;

  private static final int LAYOUT_CMSCUSTOMDISCORDFORUMITEM = 7;

  private static final int LAYOUT_CMSSEASONALITYITEM = 8;

  private static final int LAYOUT_CMSSIMILARGALLERYITEM = 9;

  private static final int LAYOUT_DIALOGCMSFEEDBACK = 10;

  private static final int LAYOUT_DIALOGCMSLOCATIONPERMISSION = 11;

  private static final int LAYOUT_DIALOGDETAILCARDWINDOW = 12;

  private static final int LAYOUT_DIALOGEDITNOTE = 13;

  private static final int LAYOUT_DIALOGQUESTIONNAIRE = 14;

  private static final int LAYOUT_DIALOGSAMPLE = 15;

  /**
   * Numbers follow the alphabetical order of the layout file names. The code relies only on each
   * number being unique and positive, not on the order itself.
   */
  private static final int LAYOUT_FRAGMENTBASECMS = 16;

  private static final int LAYOUT_FRAGMENTCAPTURE = 17;

  private static final int LAYOUT_FRAGMENTCMSDETAIL = 18;

  private static final int LAYOUT_FRAGMENTCOMPAREPAGE = 19;

  private static final int LAYOUT_FRAGMENTCROP = 20;

  private static final int LAYOUT_FRAGMENTINSTRUCTION = 21;

  private static final int LAYOUT_FRAGMENTPAGER = 22;

  private static final int LAYOUT_FRAGMENTRESULT = 23;

  private static final int LAYOUT_FRAGMENTRESULTCHANGE = 24;

  private static final int LAYOUT_FRAGMENTSUMMARY = 25;

  private static final int LAYOUT_IDENTIFYERRORVIEW = 26;

  private static final int LAYOUT_IDENTIFYINGVIEW = 27;

  private static final int LAYOUT_ITEMCOMMENT = 28;

  private static final int LAYOUT_ITEMCOMMENTEMPTY = 29;

  private static final int LAYOUT_ITEMINSTRUCTIONSITEMLAYOUT = 30;

  private static final int LAYOUT_ITEMINSTRUCTIONSTOPVIEW = 31;

  private static final int LAYOUT_ITEMMOREARROWDOWN = 32;

  private static final int LAYOUT_ITEMMOREARROWRIGHT = 33;

  private static final int LAYOUT_ITEMRESULTCHANGECANDIDATE = 34;

  private static final int LAYOUT_ITEMSCIENTIFICITEM = 35;

  private static final int LAYOUT_ITEMSECTIONTITLE = 36;

  private static final int LAYOUT_LAYOUTVIPPORTRAIT = 37;

  private static final int LAYOUT_LAYOUTWIDGETALBUMSECTION = 38;

  /**
   * Highest internal number, equal to the capacity of both lookup tables. Adding a layout means a
   * new constant here, a put in each table and a new case in getDataBinder.
   */
  private static final int LAYOUT_WIDGETINFOSUMMARYVIEW = 39;

  /**
   * Keys are R.layout resource ids, which need not be small or contiguous. Values are the dense
   * internal numbers the switch uses. A sparse int array stores ints without boxing, and get on an
   * absent key returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Filled in the same order as the constants, with each resource id put once, so no entry
    // overwrites another. For example, R.layout.fragment_crop is stored with value 20.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.activity_core, LAYOUT_ACTIVITYCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.activity_result_change, LAYOUT_ACTIVITYRESULTCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.cms_breed_item, LAYOUT_CMSBREEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.cms_breed_item_sub_item, LAYOUT_CMSBREEDITEMSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.cms_custom_detail_header, LAYOUT_CMSCUSTOMDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.cms_custom_discord_forum_item, LAYOUT_CMSCUSTOMDISCORDFORUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.cms_seasonality_item, LAYOUT_CMSSEASONALITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.cms_similar_gallery_item, LAYOUT_CMSSIMILARGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.dialog_cms_feedback, LAYOUT_DIALOGCMSFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.dialog_cms_location_permission, LAYOUT_DIALOGCMSLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.dialog_detail_card_window, LAYOUT_DIALOGDETAILCARDWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.dialog_edit_note, LAYOUT_DIALOGEDITNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.dialog_questionnaire, LAYOUT_DIALOGQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.dialog_sample, LAYOUT_DIALOGSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.fragment_base_cms, LAYOUT_FRAGMENTBASECMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.fragment_capture, LAYOUT_FRAGMENTCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.fragment_cms_detail, LAYOUT_FRAGMENTCMSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.fragment_compare_page, LAYOUT_FRAGMENTCOMPAREPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.fragment_crop, LAYOUT_FRAGMENTCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.fragment_instruction, LAYOUT_FRAGMENTINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.fragment_pager, LAYOUT_FRAGMENTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.fragment_result_change, LAYOUT_FRAGMENTRESULTCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.fragment_summary, LAYOUT_FRAGMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.identify_error_view, LAYOUT_IDENTIFYERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.identifying_view, LAYOUT_IDENTIFYINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.item_comment_empty, LAYOUT_ITEMCOMMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.item_instructions_item_layout, LAYOUT_ITEMINSTRUCTIONSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.item_instructions_top_view, LAYOUT_ITEMINSTRUCTIONSTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.item_more_arrow_down, LAYOUT_ITEMMOREARROWDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.item_more_arrow_right, LAYOUT_ITEMMOREARROWRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.item_result_change_candidate, LAYOUT_ITEMRESULTCHANGECANDIDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.item_scientific_item, LAYOUT_ITEMSCIENTIFICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.item_section_title, LAYOUT_ITEMSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.layout_vip_portrait, LAYOUT_LAYOUTVIPPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.layout_widget_album_section, LAYOUT_LAYOUTWIDGETALBUMSECTION);
    // The 39th put fits the initial capacity of 39, so the array does not grow while it is filled.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.recognize.R.layout.widget_info_summary_view, LAYOUT_WIDGETINFOSUMMARYVIEW);
  }

  /**
   * Called with a root view inflated from layoutId. It translates the resource id, checks the
   * view's tag and builds the matching binding, or returns null when the layout is not in the
   * table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id missing from the table, get yields 0. The tag is then never read and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so a view from some other layout
      // without a tag does not throw here.
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to any binding, so this ends in a RuntimeException
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the same string InnerLayoutIdLookup maps back to
      // this layout. Trace: layoutId R.layout.fragment_crop gives 20 and case LAYOUT_FRAGMENTCROP.
      // The tag "layout/fragment_crop_0" builds FragmentCropBindingImpl, and any other tag throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCORE: {
          // equals is called on the literal, so a tag that is not a String fails the comparison
          // instead of throwing ClassCastException. The constructor receives the caller's
          // component and the tagged root view.
          if ("layout/activity_core_0".equals(tag)) {
            return new ActivityCoreBindingImpl(component, view);
          }
          // Reached when the tag names another layout or another suffix. The message is built by
          // string concatenation, so it shows the tag object's toString.
          throw new IllegalArgumentException("The tag for activity_core is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTCHANGE: {
          if ("layout/activity_result_change_0".equals(tag)) {
            return new ActivityResultChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_change is invalid. Received: " + tag);
        }
        case  LAYOUT_CMSBREEDITEM: {
          if ("layout/cms_breed_item_0".equals(tag)) {
            return new CmsBreedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_breed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CMSBREEDITEMSUBITEM: {
          if ("layout/cms_breed_item_sub_item_0".equals(tag)) {
            return new CmsBreedItemSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_breed_item_sub_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CMSCUSTOMDETAILHEADER: {
          if ("layout/cms_custom_detail_header_0".equals(tag)) {
            return new CmsCustomDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_custom_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CMSCUSTOMDISCORDFORUMITEM: {
          if ("layout/cms_custom_discord_forum_item_0".equals(tag)) {
            return new CmsCustomDiscordForumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_custom_discord_forum_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CMSSEASONALITYITEM: {
          if ("layout/cms_seasonality_item_0".equals(tag)) {
            return new CmsSeasonalityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_seasonality_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CMSSIMILARGALLERYITEM: {
          if ("layout/cms_similar_gallery_item_0".equals(tag)) {
            return new CmsSimilarGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_similar_gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCMSFEEDBACK: {
          if ("layout/dialog_cms_feedback_0".equals(tag)) {
            return new DialogCmsFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cms_feedback is invalid. Received: " + tag);
        }
        // Same pattern as every other case: one accepted tag and one binding class, otherwise an
        // exception. No case falls through to the next, because each block ends in a return or a
        // throw.
        case  LAYOUT_DIALOGCMSLOCATIONPERMISSION: {
          if ("layout/dialog_cms_location_permission_0".equals(tag)) {
            return new DialogCmsLocationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cms_location_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDETAILCARDWINDOW: {
          if ("layout/dialog_detail_card_window_0".equals(tag)) {
            return new DialogDetailCardWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_detail_card_window is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITNOTE: {
          if ("layout/dialog_edit_note_0".equals(tag)) {
            return new DialogEditNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_note is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUESTIONNAIRE: {
          if ("layout/dialog_questionnaire_0".equals(tag)) {
            return new DialogQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAMPLE: {
          if ("layout/dialog_sample_0".equals(tag)) {
            return new DialogSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASECMS: {
          if ("layout/fragment_base_cms_0".equals(tag)) {
            return new FragmentBaseCmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_cms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAPTURE: {
          if ("layout/fragment_capture_0".equals(tag)) {
            return new FragmentCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCMSDETAIL: {
          if ("layout/fragment_cms_detail_0".equals(tag)) {
            return new FragmentCmsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cms_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPAREPAGE: {
          if ("layout/fragment_compare_page_0".equals(tag)) {
            return new FragmentComparePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compare_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROP: {
          if ("layout/fragment_crop_0".equals(tag)) {
            return new FragmentCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTRUCTION: {
          if ("layout/fragment_instruction_0".equals(tag)) {
            return new FragmentInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGER: {
          if ("layout/fragment_pager_0".equals(tag)) {
            return new FragmentPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
        }
        // fragment_result and fragment_result_change have separate cases and tags. Whole strings
        // are compared, so a view tagged for one layout never passes the other layout's check.
        case  LAYOUT_FRAGMENTRESULT: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTCHANGE: {
          if ("layout/fragment_result_change_0".equals(tag)) {
            return new FragmentResultChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUMMARY: {
          if ("layout/fragment_summary_0".equals(tag)) {
            return new FragmentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_IDENTIFYERRORVIEW: {
          if ("layout/identify_error_view_0".equals(tag)) {
            return new IdentifyErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for identify_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_IDENTIFYINGVIEW: {
          if ("layout/identifying_view_0".equals(tag)) {
            return new IdentifyingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for identifying_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        // item_comment_empty gets its own binding class. Its tag is accepted only here, not by the
        // item_comment case above, since equals needs the full string.
        case  LAYOUT_ITEMCOMMENTEMPTY: {
          if ("layout/item_comment_empty_0".equals(tag)) {
            return new ItemCommentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTRUCTIONSITEMLAYOUT: {
          if ("layout/item_instructions_item_layout_0".equals(tag)) {
            return new ItemInstructionsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_instructions_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTRUCTIONSTOPVIEW: {
          if ("layout/item_instructions_top_view_0".equals(tag)) {
            return new ItemInstructionsTopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_instructions_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREARROWDOWN: {
          if ("layout/item_more_arrow_down_0".equals(tag)) {
            return new ItemMoreArrowDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_arrow_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREARROWRIGHT: {
          if ("layout/item_more_arrow_right_0".equals(tag)) {
            return new ItemMoreArrowRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_arrow_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTCHANGECANDIDATE: {
          if ("layout/item_result_change_candidate_0".equals(tag)) {
            return new ItemResultChangeCandidateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_result_change_candidate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCIENTIFICITEM: {
          if ("layout/item_scientific_item_0".equals(tag)) {
            return new ItemScientificItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scientific_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONTITLE: {
          if ("layout/item_section_title_0".equals(tag)) {
            return new ItemSectionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPPORTRAIT: {
          if ("layout/layout_vip_portrait_0".equals(tag)) {
            return new LayoutVipPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWIDGETALBUMSECTION: {
          if ("layout/layout_widget_album_section_0".equals(tag)) {
            return new LayoutWidgetAlbumSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_widget_album_section is invalid. Received: " + tag);
        }
        // Last case. The table holds only the values 1 to 39 and each has a case, so every
        // positive lookup result ends in a return or a throw inside the switch.
        case  LAYOUT_WIDGETINFOSUMMARYVIEW: {
          if ("layout/widget_info_summary_view_0".equals(tag)) {
            return new WidgetInfoSummaryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_info_summary_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout id is not one of the 39 here.
    // Returning null instead of throwing tells the caller this mapper does not handle the layout.
    return null;
  }

  /**
   * Variant for a binding built over several root views, given as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
       return null;
    }
    // Same translation as in the single-view method. Unknown layout ids skip the tag check and
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout, a missing tag throws the same
      // RuntimeException as the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, including known layouts whose first view
    // carries a valid tag.
    return null;
  }

  /**
   * The reverse of the tag checks in getDataBinder: it maps a root tag string to its R.layout id,
   * with 0 meaning not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so a null key is never looked up.
    if (tag == null) {
      return 0;
    }
    // Naming InnerLayoutIdLookup here triggers its class initialization on the first call only, so
    // its map is built the first time a tag is looked up, not when the outer class loads. For
    // example, "layout/item_comment_0" gives R.layout.item_comment, while "layout/item_comment_1"
    // is absent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing. An absent key gives a null Integer, and
    // returning it directly as int would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, and it yields "_all". SparseArray.get returns null for any other
    // id, and that null goes back to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the mappers of the modules this one depends on, so that their layouts and ids can be
   * resolved alongside the ones listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The first entry is the data binding library's own base-adapters mapper, and the nine after
    // it belong to other modules of the program. Each call creates new instances, added in this
    // fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaldanor.android.core.DataBinderMapperImpl());
    result.add(new com.zaldanor.android.feedback.DataBinderMapperImpl());
    result.add(new com.zaldanor.android.netpromoterscore.DataBinderMapperImpl());
    result.add(new com.zaldanor.android.picturexx.DataBinderMapperImpl());
    result.add(new com.zaldanor.android.picturexx.payment.DataBinderMapperImpl());
    result.add(new com.zaldanor.android.picturexx.resourcemod.DataBinderMapperImpl());
    result.add(new com.zaldanor.base.DataBinderMapperImpl());
    result.add(new com.zaldanor.data.DataBinderMapperImpl());
    result.add(new com.mirivex.generatedAPI.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in its own class, so it is built only when convertBrIdToString
   * first reads it. Capacity 1 fits its single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only binding variable id this mapper can name. Every other id resolves to null
      // in convertBrIdToString.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId. Its keys must match, character for character, the
   * literals compared in getDataBinder, or a tag that one method accepts would be unknown to the
   * other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 39 makes HashMap choose 64 buckets with a resize threshold of 48 (64
     * × 0.75). All 39 entries therefore go in without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key is "layout/", then the layout file name, then "_0". Each value is that layout's
      // resource id, the same id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so passing
      // getLayoutId(tag) to getDataBinder reaches the case that accepts that tag.
      sKeys.put("layout/activity_core_0", com.zaldanor.android.picturexx.recognize.R.layout.activity_core);
      sKeys.put("layout/activity_detail_0", com.zaldanor.android.picturexx.recognize.R.layout.activity_detail);
      sKeys.put("layout/activity_result_change_0", com.zaldanor.android.picturexx.recognize.R.layout.activity_result_change);
      sKeys.put("layout/cms_breed_item_0", com.zaldanor.android.picturexx.recognize.R.layout.cms_breed_item);
      sKeys.put("layout/cms_breed_item_sub_item_0", com.zaldanor.android.picturexx.recognize.R.layout.cms_breed_item_sub_item);
      sKeys.put("layout/cms_custom_detail_header_0", com.zaldanor.android.picturexx.recognize.R.layout.cms_custom_detail_header);
      sKeys.put("layout/cms_custom_discord_forum_item_0", com.zaldanor.android.picturexx.recognize.R.layout.cms_custom_discord_forum_item);
      sKeys.put("layout/cms_seasonality_item_0", com.zaldanor.android.picturexx.recognize.R.layout.cms_seasonality_item);
      sKeys.put("layout/cms_similar_gallery_item_0", com.zaldanor.android.picturexx.recognize.R.layout.cms_similar_gallery_item);
      sKeys.put("layout/dialog_cms_feedback_0", com.zaldanor.android.picturexx.recognize.R.layout.dialog_cms_feedback);
      sKeys.put("layout/dialog_cms_location_permission_0", com.zaldanor.android.picturexx.recognize.R.layout.dialog_cms_location_permission);
      sKeys.put("layout/dialog_detail_card_window_0", com.zaldanor.android.picturexx.recognize.R.layout.dialog_detail_card_window);
      sKeys.put("layout/dialog_edit_note_0", com.zaldanor.android.picturexx.recognize.R.layout.dialog_edit_note);
      sKeys.put("layout/dialog_questionnaire_0", com.zaldanor.android.picturexx.recognize.R.layout.dialog_questionnaire);
      sKeys.put("layout/dialog_sample_0", com.zaldanor.android.picturexx.recognize.R.layout.dialog_sample);
      sKeys.put("layout/fragment_base_cms_0", com.zaldanor.android.picturexx.recognize.R.layout.fragment_base_cms);
      sKeys.put("layout/fragment_capture_0", com.zaldanor.android.picturexx.recognize.R.layout.fragment_capture);
      sKeys.put("layout/fragment_cms_detail_0", com.zaldanor.android.picturexx.recognize.R.layout.fragment_cms_detail);
      sKeys.put("layout/fragment_compare_page_0", com.zaldanor.android.picturexx.recognize.R.layout.fragment_compare_page);
      sKeys.put("layout/fragment_crop_0", com.zaldanor.android.picturexx.recognize.R.layout.fragment_crop);
      sKeys.put("layout/fragment_instruction_0", com.zaldanor.android.picturexx.recognize.R.layout.fragment_instruction);
      sKeys.put("layout/fragment_pager_0", com.zaldanor.android.picturexx.recognize.R.layout.fragment_pager);
      sKeys.put("layout/fragment_result_0", com.zaldanor.android.picturexx.recognize.R.layout.fragment_result);
      sKeys.put("layout/fragment_result_change_0", com.zaldanor.android.picturexx.recognize.R.layout.fragment_result_change);
      sKeys.put("layout/fragment_summary_0", com.zaldanor.android.picturexx.recognize.R.layout.fragment_summary);
      sKeys.put("layout/identify_error_view_0", com.zaldanor.android.picturexx.recognize.R.layout.identify_error_view);
      sKeys.put("layout/identifying_view_0", com.zaldanor.android.picturexx.recognize.R.layout.identifying_view);
      sKeys.put("layout/item_comment_0", com.zaldanor.android.picturexx.recognize.R.layout.item_comment);
      sKeys.put("layout/item_comment_empty_0", com.zaldanor.android.picturexx.recognize.R.layout.item_comment_empty);
      sKeys.put("layout/item_instructions_item_layout_0", com.zaldanor.android.picturexx.recognize.R.layout.item_instructions_item_layout);
      sKeys.put("layout/item_instructions_top_view_0", com.zaldanor.android.picturexx.recognize.R.layout.item_instructions_top_view);
      sKeys.put("layout/item_more_arrow_down_0", com.zaldanor.android.picturexx.recognize.R.layout.item_more_arrow_down);
      sKeys.put("layout/item_more_arrow_right_0", com.zaldanor.android.picturexx.recognize.R.layout.item_more_arrow_right);
      sKeys.put("layout/item_result_change_candidate_0", com.zaldanor.android.picturexx.recognize.R.layout.item_result_change_candidate);
      sKeys.put("layout/item_scientific_item_0", com.zaldanor.android.picturexx.recognize.R.layout.item_scientific_item);
      sKeys.put("layout/item_section_title_0", com.zaldanor.android.picturexx.recognize.R.layout.item_section_title);
      sKeys.put("layout/layout_vip_portrait_0", com.zaldanor.android.picturexx.recognize.R.layout.layout_vip_portrait);
      sKeys.put("layout/layout_widget_album_section_0", com.zaldanor.android.picturexx.recognize.R.layout.layout_widget_album_section);
      // Last of the 39 entries, matching LAYOUT_WIDGETINFOSUMMARYVIEW = 39 and the final switch
      // case. The three lists keep one order, so an entry missing from any of them stands out when
      // layouts are added.
      sKeys.put("layout/widget_info_summary_view_0", com.zaldanor.android.picturexx.recognize.R.layout.widget_info_summary_view);
    }
  }
}
