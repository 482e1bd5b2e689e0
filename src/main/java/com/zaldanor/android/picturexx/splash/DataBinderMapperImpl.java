/*
 * Maps this module's layout resources to their binding classes in both directions for the data
 * binding library. A single-view lookup turns a resource id into a small dense id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching binding; an unmapped id yields null. getLayoutId goes the
 * other way, from that same tag string back to the resource id, through a nested holder map, and
 * convertBrIdToString turns a numeric binding variable id into its name. All three tables are
 * filled once in static initializers and only read afterwards, and collectDependencies returns
 * mappers for the modules this one builds on.
 */
package com.zaldanor.android.picturexx.splash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.databinding.ActivityDeeplinkHandlerBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ActivityMainBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ActivityMapBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ActivityMoreMushroomListBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ActivityMushroomNearBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ActivitySearchArchiveBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ActivitySplashBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ActivitySplashContinueBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ActivityUserGroupingQuestionnaireBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.DialogForceUpdateBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.DialogLayoutHistorySortBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.DialogMeLocationPermissionEnabledBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.DialogMushroomDeclarationBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.FragmentCommonVerticalListDialogBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.FragmentHomeArticleBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.FragmentHomeBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.FragmentImagePagerBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.FragmentMeBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.FragmentMushroomNearSubPageBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.FragmentSplashBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ItemAvatarLayoutBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ItemFilterTypeBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ItemHomeArticleCardBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ItemHomeLearnMoreAboutMushroomCardBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ItemMeUpperLayoutBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ItemMushroomListCardBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ItemMushroomListHeaderTextBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ItemMushroomNearCardBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ItemUserGroupingQuestionnaireOptionLayoutBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.LayoutMeFragmentLocationPermissionBannerBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.LayoutSearchArchiveEmptyViewBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.LayoutServiceAndPrivacyPremiumBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.LayoutVipPortraitBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.ListItemRankItemBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.MapInfoWindowViewBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.MapMarkerViewBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.PopMapTypeBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.PopSearchFilterBindingImpl;
import com.zaldanor.android.picturexx.splash.databinding.WidgetCommonMenuBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here is keyed either by a resource id from this package's R class or by a tag
 * string, and the two tables must list the same 39 layouts; a layout added to one but not the
 * other makes getDataBinder and getLayoutId disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense ids start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent key, so
   * 0 must stay free to mean "not one of this module's layouts"; each constant is also a case
   * label below, so two equal values would not compile.
   */
  private static final int LAYOUT_ACTIVITYDEEPLINKHANDLER = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYMAP = 3;

  private static final int LAYOUT_ACTIVITYMOREMUSHROOMLIST = 4;

  private static final int LAYOUT_ACTIVITYMUSHROOMNEAR = 5;

  private static final int LAYOUT_ACTIVITYSEARCHARCHIVE = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_ACTIVITYSPLASHCONTINUE = 8;

  private static final int LAYOUT_ACTIVITYUSERGROUPINGQUESTIONNAIRE = 9;

  private static final int LAYOUT_DIALOGFORCEUPDATE = 10;

  private static final int LAYOUT_DIALOGLAYOUTHISTORYSORT = 11;

  private static final int LAYOUT_DIALOGMELOCATIONPERMISSIONENABLED = 12;

  private static final int LAYOUT_DIALOGMUSHROOMDECLARATION = 13;

  private static final int LAYOUT_FRAGMENTCOMMONVERTICALLISTDIALOG = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTHOMEARTICLE = 16;

  private static final int LAYOUT_FRAGMENTIMAGEPAGER = 17;

  private static final int LAYOUT_FRAGMENTME = 18;

  private static final int LAYOUT_FRAGMENTMUSHROOMNEARSUBPAGE = 19;

  private static final int LAYOUT_FRAGMENTSPLASH = 20;

  private static final int LAYOUT_ITEMAVATARLAYOUT = 21;

  private static final int LAYOUT_ITEMFILTERTYPE = 22;

  private static final int LAYOUT_ITEMHOMEARTICLECARD = 23;

  private static final int LAYOUT_ITEMHOMELEARNMOREABOUTMUSHROOMCARD = 24;

  private static final int LAYOUT_ITEMMEUPPERLAYOUT = 25;

  private static final int LAYOUT_ITEMMUSHROOMLISTCARD = 26;

  private static final int LAYOUT_ITEMMUSHROOMLISTHEADERTEXT = 27;

  private static final int LAYOUT_ITEMMUSHROOMNEARCARD = 28;

  private static final int LAYOUT_ITEMUSERGROUPINGQUESTIONNAIREOPTIONLAYOUT = 29;

  private static final int LAYOUT_LAYOUTMEFRAGMENTLOCATIONPERMISSIONBANNER = 30;

  private static final int LAYOUT_LAYOUTSEARCHARCHIVEEMPTYVIEW = 31;

  private static final int LAYOUT_LAYOUTSERVICEANDPRIVACYPREMIUM = 32;

  private static final int LAYOUT_LAYOUTVIPPORTRAIT = 33;

  private static final int LAYOUT_LISTITEMRANKITEM = 34;

  private static final int LAYOUT_MAPINFOWINDOWVIEW = 35;

  private static final int LAYOUT_MAPMARKERVIEW = 36;

  private static final int LAYOUT_POPMAPTYPE = 37;

  private static final int LAYOUT_POPSEARCHFILTER = 38;

  /**
   * The highest id, 39, equals the number of layouts and the initial capacity given to both lookup
   * tables, so adding a layout means a new constant here, a put in each table and a case in the
   * single-view switch.
   */
  private static final int LAYOUT_WIDGETCOMMONMENUBAR = 39;

  /**
   * Translates an R.layout id, an arbitrary large int, into the 1..39 constants above so the
   * switch can branch on small values; SparseIntArray keeps its keys sorted, finds them by binary
   * search and avoids boxing them as Integer.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table; if
    // two layouts ever shared a resource id, the later put would replace the earlier mapping
    // without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deeplink_handler, LAYOUT_ACTIVITYDEEPLINKHANDLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_mushroom_list, LAYOUT_ACTIVITYMOREMUSHROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mushroom_near, LAYOUT_ACTIVITYMUSHROOMNEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_archive, LAYOUT_ACTIVITYSEARCHARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_continue, LAYOUT_ACTIVITYSPLASHCONTINUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_grouping_questionnaire, LAYOUT_ACTIVITYUSERGROUPINGQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_force_update, LAYOUT_DIALOGFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_history_sort, LAYOUT_DIALOGLAYOUTHISTORYSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_me_location_permission_enabled, LAYOUT_DIALOGMELOCATIONPERMISSIONENABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mushroom_declaration, LAYOUT_DIALOGMUSHROOMDECLARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_vertical_list_dialog, LAYOUT_FRAGMENTCOMMONVERTICALLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_article, LAYOUT_FRAGMENTHOMEARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_pager, LAYOUT_FRAGMENTIMAGEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mushroom_near_sub_page, LAYOUT_FRAGMENTMUSHROOMNEARSUBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avatar_layout, LAYOUT_ITEMAVATARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_type, LAYOUT_ITEMFILTERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_article_card, LAYOUT_ITEMHOMEARTICLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_learn_more_about_mushroom_card, LAYOUT_ITEMHOMELEARNMOREABOUTMUSHROOMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me_upper_layout, LAYOUT_ITEMMEUPPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mushroom_list_card, LAYOUT_ITEMMUSHROOMLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mushroom_list_header_text, LAYOUT_ITEMMUSHROOMLISTHEADERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mushroom_near_card, LAYOUT_ITEMMUSHROOMNEARCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_grouping_questionnaire_option_layout, LAYOUT_ITEMUSERGROUPINGQUESTIONNAIREOPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_me_fragment_location_permission_banner, LAYOUT_LAYOUTMEFRAGMENTLOCATIONPERMISSIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_archive_empty_view, LAYOUT_LAYOUTSEARCHARCHIVEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_service_and_privacy_premium, LAYOUT_LAYOUTSERVICEANDPRIVACYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_portrait, LAYOUT_LAYOUTVIPPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_rank_item, LAYOUT_LISTITEMRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_info_window_view, LAYOUT_MAPINFOWINDOWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_marker_view, LAYOUT_MAPMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_map_type, LAYOUT_POPMAPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_search_filter, LAYOUT_POPSEARCHFILTER);
    // Exactly 39 puts, one per constant, so every dense value from 1 to 39 is reachable from some
    // resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_common_menu_bar, LAYOUT_WIDGETCOMMONMENUBAR);
  }

  /**
   * Builds the binding for a single inflated root view in three steps: resource id to dense id,
   * tag check, then constructor. It returns null only when layoutId is not one of this module's 39
   * layouts, and throws when the id is known but the view carries no tag or the wrong one. For
   * example, R.layout.fragment_me gives 18, the tag must then be exactly "layout/fragment_me_0",
   * and a FragmentMeBindingImpl wrapping the component and view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId reads back as 0 here, which skips the whole block and goes straight to
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module, so this method never
      // requires a tag on views from other modules' layouts.
      Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched against its expected string, so
      // this fails fast with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern: compare the tag to the one string accepted for that
      // layout, construct its binding on a match, and otherwise throw IllegalArgumentException
      // naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEEPLINKHANDLER: {
          // The literal is the receiver of equals, so a tag that is not a String simply compares
          // false and reaches the throw below rather than causing a ClassCastException.
          if ("layout/activity_deeplink_handler_0".equals(tag)) {
            return new ActivityDeeplinkHandlerBindingImpl(component, view);
          }
          // Reached for any tag other than the exact string above, including the same name with a
          // suffix other than _0; the message embeds the tag through its toString.
          throw new IllegalArgumentException("The tag for activity_deeplink_handler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAP: {
          if ("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREMUSHROOMLIST: {
          if ("layout/activity_more_mushroom_list_0".equals(tag)) {
            return new ActivityMoreMushroomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_mushroom_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSHROOMNEAR: {
          if ("layout/activity_mushroom_near_0".equals(tag)) {
            return new ActivityMushroomNearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mushroom_near is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHARCHIVE: {
          if ("layout/activity_search_archive_0".equals(tag)) {
            return new ActivitySearchArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHCONTINUE: {
          if ("layout/activity_splash_continue_0".equals(tag)) {
            return new ActivitySplashContinueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_continue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERGROUPINGQUESTIONNAIRE: {
          if ("layout/activity_user_grouping_questionnaire_0".equals(tag)) {
            return new ActivityUserGroupingQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_grouping_questionnaire is invalid. Received: " + tag);
        }
        // Dialog layouts go through the same single-view path as activities and fragments; the
        // binding type is chosen only by the dense id, and the tag merely confirms it.
        case  LAYOUT_DIALOGFORCEUPDATE: {
          if ("layout/dialog_force_update_0".equals(tag)) {
            return new DialogForceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_force_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUTHISTORYSORT: {
          if ("layout/dialog_layout_history_sort_0".equals(tag)) {
            return new DialogLayoutHistorySortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_history_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMELOCATIONPERMISSIONENABLED: {
          if ("layout/dialog_me_location_permission_enabled_0".equals(tag)) {
            return new DialogMeLocationPermissionEnabledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_me_location_permission_enabled is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMUSHROOMDECLARATION: {
          if ("layout/dialog_mushroom_declaration_0".equals(tag)) {
            return new DialogMushroomDeclarationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mushroom_declaration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONVERTICALLISTDIALOG: {
          if ("layout/fragment_common_vertical_list_dialog_0".equals(tag)) {
            return new FragmentCommonVerticalListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_vertical_list_dialog is invalid. Received: " + tag);
        }
        // For example, R.layout.fragment_home maps to 15 in the static table, so only a root
        // tagged "layout/fragment_home_0" yields a FragmentHomeBindingImpl here.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEARTICLE: {
          if ("layout/fragment_home_article_0".equals(tag)) {
            return new FragmentHomeArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEPAGER: {
          if ("layout/fragment_image_pager_0".equals(tag)) {
            return new FragmentImagePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSHROOMNEARSUBPAGE: {
          if ("layout/fragment_mushroom_near_sub_page_0".equals(tag)) {
            return new FragmentMushroomNearSubPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mushroom_near_sub_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVATARLAYOUT: {
          if ("layout/item_avatar_layout_0".equals(tag)) {
            return new ItemAvatarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERTYPE: {
          if ("layout/item_filter_type_0".equals(tag)) {
            return new ItemFilterTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEARTICLECARD: {
          if ("layout/item_home_article_card_0".equals(tag)) {
            return new ItemHomeArticleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_article_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELEARNMOREABOUTMUSHROOMCARD: {
          if ("layout/item_home_learn_more_about_mushroom_card_0".equals(tag)) {
            return new ItemHomeLearnMoreAboutMushroomCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_learn_more_about_mushroom_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEUPPERLAYOUT: {
          if ("layout/item_me_upper_layout_0".equals(tag)) {
            return new ItemMeUpperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_me_upper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSHROOMLISTCARD: {
          if ("layout/item_mushroom_list_card_0".equals(tag)) {
            return new ItemMushroomListCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mushroom_list_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSHROOMLISTHEADERTEXT: {
          if ("layout/item_mushroom_list_header_text_0".equals(tag)) {
            return new ItemMushroomListHeaderTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mushroom_list_header_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSHROOMNEARCARD: {
          if ("layout/item_mushroom_near_card_0".equals(tag)) {
            return new ItemMushroomNearCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mushroom_near_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERGROUPINGQUESTIONNAIREOPTIONLAYOUT: {
          if ("layout/item_user_grouping_questionnaire_option_layout_0".equals(tag)) {
            return new ItemUserGroupingQuestionnaireOptionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_grouping_questionnaire_option_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEFRAGMENTLOCATIONPERMISSIONBANNER: {
          if ("layout/layout_me_fragment_location_permission_banner_0".equals(tag)) {
            return new LayoutMeFragmentLocationPermissionBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_fragment_location_permission_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHARCHIVEEMPTYVIEW: {
          if ("layout/layout_search_archive_empty_view_0".equals(tag)) {
            return new LayoutSearchArchiveEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_archive_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSERVICEANDPRIVACYPREMIUM: {
          if ("layout/layout_service_and_privacy_premium_0".equals(tag)) {
            return new LayoutServiceAndPrivacyPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_service_and_privacy_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPPORTRAIT: {
          if ("layout/layout_vip_portrait_0".equals(tag)) {
            return new LayoutVipPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRANKITEM: {
          if ("layout/list_item_rank_item_0".equals(tag)) {
            return new ListItemRankItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_rank_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPINFOWINDOWVIEW: {
          if ("layout/map_info_window_view_0".equals(tag)) {
            return new MapInfoWindowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_info_window_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPMARKERVIEW: {
          if ("layout/map_marker_view_0".equals(tag)) {
            return new MapMarkerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_marker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPMAPTYPE: {
          if ("layout/pop_map_type_0".equals(tag)) {
            return new PopMapTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_map_type is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSEARCHFILTER: {
          if ("layout/pop_search_filter_0".equals(tag)) {
            return new PopSearchFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_search_filter is invalid. Received: " + tag);
        }
        // This is the last case, 39. There is no default branch, but every dense id in the table
        // has a case, so once the lookup is non-zero, control leaves the switch only by returning
        // or throwing.
        case  LAYOUT_WIDGETCOMMONMENUBAR: {
          if ("layout/widget_common_menu_bar_0".equals(tag)) {
            return new WidgetCommonMenuBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_common_menu_bar is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the lookup gave 0, that is when layoutId belongs to some other module or
    // is not one of these layout ids at all.
    return null;
  }

  /**
   * Array variant for bindings that span several root views. It answers a null or empty array with
   * null and checks the tag of the first view only. Its switch has no cases, so every layout of
   * this module ends at return null after the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before any element access, so views[0] below cannot throw an index error on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is consulted; a null tag here throws just as in the
      // single-view method.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Returned both for unknown ids and for known ones, since the switch above matches none of
    // them.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the R.layout id, using the same strings
   * getDataBinder compares against. Null returns 0 without touching the map, and any string not in
   * the table, for instance "layout/fragment_me_1", also gives 0; "layout/fragment_me_0" returns
   * R.layout.fragment_me.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here triggers initialization of InnerLayoutIdLookup, so that map is built
    // on the first tag lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing; unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup: 0 gives "_all", 1 gives
   * "month", and any other id, such as 2 or -1, gives null because SparseArray.get returns null
   * for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns mappers for the modules this one depends on, so that their layouts and variables can
   * be resolved as well. Each call creates a new list and new mapper instances, and the list holds
   * them in the order they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 8 matches the eight adds that follow, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaldanor.android.core.DataBinderMapperImpl());
    result.add(new com.zaldanor.android.netpromoterscore.DataBinderMapperImpl());
    result.add(new com.zaldanor.android.picturexx.DataBinderMapperImpl());
    result.add(new com.zaldanor.android.picturexx.resourcemod.DataBinderMapperImpl());
    result.add(new com.zaldanor.base.DataBinderMapperImpl());
    result.add(new com.zaldanor.data.DataBinderMapperImpl());
    result.add(new com.mirivex.generatedAPI.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for binding variable names; its table is filled on first use from
   * convertBrIdToString and holds just two ids.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with "_all" and id 1 with "month"; these ids are the keys
      // convertBrIdToString receives.
      sKeys.put(0, "_all");
      sKeys.put(1, "month");
    }
  }

  /**
   * Holder class whose initialization, and with it the building of the 39-entry map, waits until
   * getLayoutId first reads sKeys; the JVM runs that initialization once, even if the first calls
   * are concurrent.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 39 rounds up to a table of 64 buckets with a resize threshold of 48 at the
     * default load factor, so all 39 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Keys must match, character for character, the strings getDataBinder accepts. Values use
      // this package's R class, the same one the static block above names without qualification,
      // so both directions resolve to identical resource ids.
      sKeys.put("layout/activity_deeplink_handler_0", com.zaldanor.android.picturexx.splash.R.layout.activity_deeplink_handler);
      sKeys.put("layout/activity_main_0", com.zaldanor.android.picturexx.splash.R.layout.activity_main);
      sKeys.put("layout/activity_map_0", com.zaldanor.android.picturexx.splash.R.layout.activity_map);
      sKeys.put("layout/activity_more_mushroom_list_0", com.zaldanor.android.picturexx.splash.R.layout.activity_more_mushroom_list);
      sKeys.put("layout/activity_mushroom_near_0", com.zaldanor.android.picturexx.splash.R.layout.activity_mushroom_near);
      sKeys.put("layout/activity_search_archive_0", com.zaldanor.android.picturexx.splash.R.layout.activity_search_archive);
      sKeys.put("layout/activity_splash_0", com.zaldanor.android.picturexx.splash.R.layout.activity_splash);
      sKeys.put("layout/activity_splash_continue_0", com.zaldanor.android.picturexx.splash.R.layout.activity_splash_continue);
      sKeys.put("layout/activity_user_grouping_questionnaire_0", com.zaldanor.android.picturexx.splash.R.layout.activity_user_grouping_questionnaire);
      sKeys.put("layout/dialog_force_update_0", com.zaldanor.android.picturexx.splash.R.layout.dialog_force_update);
      sKeys.put("layout/dialog_layout_history_sort_0", com.zaldanor.android.picturexx.splash.R.layout.dialog_layout_history_sort);
      sKeys.put("layout/dialog_me_location_permission_enabled_0", com.zaldanor.android.picturexx.splash.R.layout.dialog_me_location_permission_enabled);
      sKeys.put("layout/dialog_mushroom_declaration_0", com.zaldanor.android.picturexx.splash.R.layout.dialog_mushroom_declaration);
      sKeys.put("layout/fragment_common_vertical_list_dialog_0", com.zaldanor.android.picturexx.splash.R.layout.fragment_common_vertical_list_dialog);
      sKeys.put("layout/fragment_home_0", com.zaldanor.android.picturexx.splash.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_article_0", com.zaldanor.android.picturexx.splash.R.layout.fragment_home_article);
      sKeys.put("layout/fragment_image_pager_0", com.zaldanor.android.picturexx.splash.R.layout.fragment_image_pager);
      sKeys.put("layout/fragment_me_0", com.zaldanor.android.picturexx.splash.R.layout.fragment_me);
      sKeys.put("layout/fragment_mushroom_near_sub_page_0", com.zaldanor.android.picturexx.splash.R.layout.fragment_mushroom_near_sub_page);
      sKeys.put("layout/fragment_splash_0", com.zaldanor.android.picturexx.splash.R.layout.fragment_splash);
      sKeys.put("layout/item_avatar_layout_0", com.zaldanor.android.picturexx.splash.R.layout.item_avatar_layout);
      sKeys.put("layout/item_filter_type_0", com.zaldanor.android.picturexx.splash.R.layout.item_filter_type);
      sKeys.put("layout/item_home_article_card_0", com.zaldanor.android.picturexx.splash.R.layout.item_home_article_card);
      sKeys.put("layout/item_home_learn_more_about_mushroom_card_0", com.zaldanor.android.picturexx.splash.R.layout.item_home_learn_more_about_mushroom_card);
      sKeys.put("layout/item_me_upper_layout_0", com.zaldanor.android.picturexx.splash.R.layout.item_me_upper_layout);
      sKeys.put("layout/item_mushroom_list_card_0", com.zaldanor.android.picturexx.splash.R.layout.item_mushroom_list_card);
      sKeys.put("layout/item_mushroom_list_header_text_0", com.zaldanor.android.picturexx.splash.R.layout.item_mushroom_list_header_text);
      sKeys.put("layout/item_mushroom_near_card_0", com.zaldanor.android.picturexx.splash.R.layout.item_mushroom_near_card);
      sKeys.put("layout/item_user_grouping_questionnaire_option_layout_0", com.zaldanor.android.picturexx.splash.R.layout.item_user_grouping_questionnaire_option_layout);
      sKeys.put("layout/layout_me_fragment_location_permission_banner_0", com.zaldanor.android.picturexx.splash.R.layout.layout_me_fragment_location_permission_banner);
      sKeys.put("layout/layout_search_archive_empty_view_0", com.zaldanor.android.picturexx.splash.R.layout.layout_search_archive_empty_view);
      sKeys.put("layout/layout_service_and_privacy_premium_0", com.zaldanor.android.picturexx.splash.R.layout.layout_service_and_privacy_premium);
      sKeys.put("layout/layout_vip_portrait_0", com.zaldanor.android.picturexx.splash.R.layout.layout_vip_portrait);
      sKeys.put("layout/list_item_rank_item_0", com.zaldanor.android.picturexx.splash.R.layout.list_item_rank_item);
      sKeys.put("layout/map_info_window_view_0", com.zaldanor.android.picturexx.splash.R.layout.map_info_window_view);
      sKeys.put("layout/map_marker_view_0", com.zaldanor.android.picturexx.splash.R.layout.map_marker_view);
      sKeys.put("layout/pop_map_type_0", com.zaldanor.android.picturexx.splash.R.layout.pop_map_type);
      sKeys.put("layout/pop_search_filter_0", com.zaldanor.android.picturexx.splash.R.layout.pop_search_filter);
      // Last of the 39 entries, mirroring the final case of the single-view switch.
      sKeys.put("layout/widget_common_menu_bar_0", com.zaldanor.android.picturexx.splash.R.layout.widget_common_menu_bar);
    }
  }
}
