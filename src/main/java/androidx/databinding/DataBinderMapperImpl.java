/*
 * Maps an inflated layout to its binding object and back again. getDataBinder takes a layout id
 * and the root view, checks that the root's tag is the string paired with that id, and builds the
 * matching binding. getLayoutId turns such a tag string back into the layout id. Every tag has the
 * form "layout/<layout name>_0", and the two methods list the same pairs in the same order, so a
 * new layout must go into both switches with the identical string. Each binding receives the
 * component cast to one of two component types, and some also receive child views looked up by id
 * or by a "binding_N" tag.
 */
package androidx.databinding;

import android.view.View;

import instagram.video.downloader.story.saver.ig.R;

/**
 * The binder mapper that the data-binding compiler generates for an app: it turns an inflated layout
 * into the binding class written for it, checking the tag the layout's root carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Resolves in three steps. A null root tag fails at once with RuntimeException. The layoutId
     * then selects a case, and that case builds its binding only when the tag equals its own
     * string; otherwise it throws IllegalArgumentException quoting the tag it received. For
     * example, layoutId R.layout.home with tag "layout/home_0" yields a HomeBindingImpl. The same
     * id with tag "layout/home_1" throws, and an id with no case returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once and kept as an Object. A tag that is not a String simply fails
        // every equals check below and reaches that case's throw; it never causes a cast error.
        Object tag = view.getTag();
        // The missing tag is reported before layoutId is examined, so an untagged root fails even
        // for an id this mapper has no case for, and it fails with RuntimeException rather than
        // IllegalArgumentException.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every case follows one pattern. It first compares the literal tag, calling equals on the
        // constant so a non-String tag is handled. It then casts the component to the type that
        // binding's constructor takes. A component of the other type throws ClassCastException at
        // that cast, while a null component passes any cast unchanged and reaches the constructor
        // as null.
        switch (layoutId) {
            // Binding class names do not follow layout names, so find a layout's binding by its
            // case here. For example, action_sheet builds ActionSheetBindingImpl2, while
            // dialog_media_select_delete further down builds ActionSheetBindingImpl.
            case R.layout.action_sheet:
                if ("layout/action_sheet_0".equals(tag)) {
                    return new app.ui.binding.ActionSheetBindingImpl2((app.databinding.flow.DataBindingComponent) component, view);
                }
                // Thrown when the root carries any other tag, such as another layout's tag after
                // the wrong layoutId was passed in. The tag is joined by string concatenation, so
                // its toString text appears in the message.
                throw new IllegalArgumentException("The tag for action_sheet is invalid. Received: " + tag);
            case R.layout.activity_browser:
                if ("layout/activity_browser_0".equals(tag)) {
                    return new app.ui.binding.WebContentBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
            case R.layout.activity_compose:
                if ("layout/activity_compose_0".equals(tag)) {
                    return new app.ui.binding.ContentBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for activity_compose is invalid. Received: " + tag);
            // This is the first case whose binding takes bindingcore.BindingComponent instead of
            // app.databinding.flow.DataBindingComponent. A caller inflating this layout must pass
            // a component of that type. The same holds for confirm_dialog, event_activity,
            // event_banner, setting_item, speed_menu, video_menu and compose_layout_wrap_height;
            // every other case casts to app.databinding.flow.DataBindingComponent, except common,
            // which passes the component uncast.
            case R.layout.activity_family_screen_ad:
                if ("layout/activity_family_screen_ad_0".equals(tag)) {
                    return new app.ui.binding.ValbeFenBinding2((bindingcore.BindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for activity_family_screen_ad is invalid. Received: " + tag);
            // activity_qa builds FeedbackBindingImpl, while the layout named feedback further down
            // builds FeedbackBinding, a different class.
            case R.layout.activity_qa:
                if ("layout/activity_qa_0".equals(tag)) {
                    return new app.ui.binding.FeedbackBindingImpl((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for activity_qa is invalid. Received: " + tag);
            // activity_video_enhance builds PlayerBinding; the bindings for video_controls,
            // video_menu and video_player are separate classes further down.
            case R.layout.activity_video_enhance:
                if ("layout/activity_video_enhance_0".equals(tag)) {
                    return new app.ui.binding.PlayerBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_enhance is invalid. Received: " + tag);
            // The four confirm layouts map as follows: confirm_dialog to ConfirmDialogBinding with
            // the bindingcore component, confirm_dialog2 to ConfirmDialogBinding2, confirm_dialog3
            // to ConfirmDialogBindingImpl, and confirm_dialog4 to ConfirmDialogBinding4. The
            // number in a layout name does not always appear in its class name.
            case R.layout.confirm_dialog:
                if ("layout/confirm_dialog_0".equals(tag)) {
                    return new app.ui.binding.ConfirmDialogBinding((bindingcore.BindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
            case R.layout.confirm_dialog2:
                if ("layout/confirm_dialog2_0".equals(tag)) {
                    return new app.ui.binding.ConfirmDialogBinding2((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for confirm_dialog2 is invalid. Received: " + tag);
            case R.layout.confirm_dialog3:
                if ("layout/confirm_dialog3_0".equals(tag)) {
                    return new app.ui.binding.ConfirmDialogBindingImpl((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for confirm_dialog3 is invalid. Received: " + tag);
            case R.layout.confirm_dialog4:
                if ("layout/confirm_dialog4_0".equals(tag)) {
                    return new app.ui.binding.ConfirmDialogBinding4((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for confirm_dialog4 is invalid. Received: " + tag);
            // dialog_confirm is not part of the confirm_dialog group. It builds DialogBinding2,
            // while dialog_label near the end builds DialogBinding.
            case R.layout.dialog_confirm:
                if ("layout/dialog_confirm_0".equals(tag)) {
                    return new app.ui.binding.DialogBinding2((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
            case R.layout.dialog_delete:
                if ("layout/dialog_delete_0".equals(tag)) {
                    return new app.ui.binding.DeleteFileDialogBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
            // dialog_download_guide builds DownloadPromptBinding.
            case R.layout.dialog_download_guide:
                if ("layout/dialog_download_guide_0".equals(tag)) {
                    return new app.ui.binding.DownloadPromptBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_download_guide is invalid. Received: " + tag);
            // dialog_exit_full builds DownloadingDialogBinding.
            case R.layout.dialog_exit_full:
                if ("layout/dialog_exit_full_0".equals(tag)) {
                    return new app.ui.binding.DownloadingDialogBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_exit_full is invalid. Received: " + tag);
            // dialog_system_permission builds PermissionBinding, while permission_dialog further
            // down builds PermissionDialogBinding; the two layouts are not interchangeable.
            case R.layout.dialog_system_permission:
                if ("layout/dialog_system_permission_0".equals(tag)) {
                    return new app.ui.binding.PermissionBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_system_permission is invalid. Received: " + tag);
            // download_item builds DownloadItemBinding, and floating_layout_item_media builds
            // DownloadItemBinding2.
            case R.layout.download_item:
                if ("layout/download_item_0".equals(tag)) {
                    return new app.ui.binding.DownloadItemBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for download_item is invalid. Received: " + tag);
            // download_operate_popup_layout builds SortSelectBinding, which is separate from the
            // SortDialogBindingImpl built for sort_dialog.
            case R.layout.download_operate_popup_layout:
                if ("layout/download_operate_popup_layout_0".equals(tag)) {
                    return new app.ui.binding.SortSelectBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for download_operate_popup_layout is invalid. Received: " + tag);
            case R.layout.edit_text_dialog:
                if ("layout/edit_text_dialog_0".equals(tag)) {
                    return new app.ui.binding.EditTextDialogBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for edit_text_dialog is invalid. Received: " + tag);
            // enhance_intercept_dialog builds PreviewBinding, and fragment_multi builds
            // PreviewBinding2.
            case R.layout.enhance_intercept_dialog:
                if ("layout/enhance_intercept_dialog_0".equals(tag)) {
                    return new app.ui.binding.PreviewBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for enhance_intercept_dialog is invalid. Received: " + tag);
            case R.layout.event_activity:
                if ("layout/event_activity_0".equals(tag)) {
                    return new app.ui.binding.EventListBinding((bindingcore.BindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for event_activity is invalid. Received: " + tag);
            case R.layout.event_banner:
                if ("layout/event_banner_0".equals(tag)) {
                    return new app.ui.binding.EventBannerBinding((bindingcore.BindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for event_banner is invalid. Received: " + tag);
            case R.layout.feedback:
                if ("layout/feedback_0".equals(tag)) {
                    return new app.ui.binding.FeedbackBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for feedback is invalid. Received: " + tag);
            case R.layout.floating_layout_item_media:
                if ("layout/floating_layout_item_media_0".equals(tag)) {
                    return new app.ui.binding.DownloadItemBinding2((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for floating_layout_item_media is invalid. Received: " + tag);
            // fragment_ins_web_link builds BrowserToolbarBindingImpl, and activity_browser builds
            // WebContentBinding.
            case R.layout.fragment_ins_web_link:
                if ("layout/fragment_ins_web_link_0".equals(tag)) {
                    return new app.ui.binding.BrowserToolbarBindingImpl((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ins_web_link is invalid. Received: " + tag);
            case R.layout.fragment_multi:
                if ("layout/fragment_multi_0".equals(tag)) {
                    return new app.ui.binding.PreviewBinding2((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multi is invalid. Received: " + tag);
            case R.layout.full_screen:
                if ("layout/full_screen_0".equals(tag)) {
                    return new app.ui.binding.FullScreenBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for full_screen is invalid. Received: " + tag);
            case R.layout.home:
                if ("layout/home_0".equals(tag)) {
                    return new app.ui.binding.HomeBindingImpl((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for home is invalid. Received: " + tag);
            // include_common_title builds TitleBarBinding. It is unrelated to the ToolbarBinding
            // that the main case builds around its own title bar.
            case R.layout.include_common_title:
                if ("layout/include_common_title_0".equals(tag)) {
                    return new app.ui.binding.TitleBarBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for include_common_title is invalid. Received: " + tag);
            case R.layout.item:
                if ("layout/item_0".equals(tag)) {
                    return new app.ui.binding.ItemBindingImpl((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for item is invalid. Received: " + tag);
            // The three item layouts map to differently named classes: item to ItemBindingImpl,
            // item_download_grid to VideoItemBinding, and item_status to ItemStatusBinding.
            case R.layout.item_download_grid:
                if ("layout/item_download_grid_0".equals(tag)) {
                    return new app.ui.binding.VideoItemBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for item_download_grid is invalid. Received: " + tag);
            case R.layout.item_status:
                if ("layout/item_status_0".equals(tag)) {
                    return new app.ui.binding.ItemStatusBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for item_status is invalid. Received: " + tag);
            // layout_item_link_select builds MediaItemBinding.
            case R.layout.layout_item_link_select:
                if ("layout/layout_item_link_select_0".equals(tag)) {
                    return new app.ui.binding.MediaItemBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_link_select is invalid. Received: " + tag);
            case R.layout.list_screen:
                if ("layout/list_screen_0".equals(tag)) {
                    return new app.ui.binding.ListScreenBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for list_screen is invalid. Received: " + tag);
            case R.layout.loading:
                if ("layout/loading_0".equals(tag)) {
                    return new app.ui.binding.LoadingBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
            // main_operate_popup_layout builds DrawerMenuBinding, while layout_drawer_header near
            // the end builds LayoutDrawerHeaderBinding.
            case R.layout.main_operate_popup_layout:
                if ("layout/main_operate_popup_layout_0".equals(tag)) {
                    return new app.ui.binding.DrawerMenuBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for main_operate_popup_layout is invalid. Received: " + tag);
            case R.layout.media_action:
                if ("layout/media_action_0".equals(tag)) {
                    return new app.ui.binding.MediaActionBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for media_action is invalid. Received: " + tag);
            case R.layout.nav_bar:
                if ("layout/nav_bar_0".equals(tag)) {
                    return new app.ui.binding.NavBarBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for nav_bar is invalid. Received: " + tag);
            case R.layout.parsing:
                if ("layout/parsing_0".equals(tag)) {
                    return new app.ui.binding.ParsingBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for parsing is invalid. Received: " + tag);
            case R.layout.permission_dialog:
                if ("layout/permission_dialog_0".equals(tag)) {
                    return new app.ui.binding.PermissionDialogBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for permission_dialog is invalid. Received: " + tag);
            case R.layout.photo_preview:
                if ("layout/photo_preview_0".equals(tag)) {
                    return new app.ui.binding.PhotoPreviewBindingImpl((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for photo_preview is invalid. Received: " + tag);
            case R.layout.reward_ad_dialog:
                if ("layout/reward_ad_dialog_0".equals(tag)) {
                    return new app.ui.binding.RewardAdDialogBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for reward_ad_dialog is invalid. Received: " + tag);
            case R.layout.setting_item:
                if ("layout/setting_item_0".equals(tag)) {
                    return new app.ui.binding.SettingItemBinding((bindingcore.BindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for setting_item is invalid. Received: " + tag);
            case R.layout.share_menu:
                if ("layout/share_menu_0".equals(tag)) {
                    return new app.ui.binding.ShareMenuBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for share_menu is invalid. Received: " + tag);
            case R.layout.sort_dialog:
                if ("layout/sort_dialog_0".equals(tag)) {
                    return new app.ui.binding.SortDialogBindingImpl((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for sort_dialog is invalid. Received: " + tag);
            case R.layout.speed_list:
                if ("layout/speed_list_0".equals(tag)) {
                    return new app.ui.binding.SpeedListBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for speed_list is invalid. Received: " + tag);
            case R.layout.speed_menu:
                if ("layout/speed_menu_0".equals(tag)) {
                    return new app.ui.binding.SpeedMenuBinding((bindingcore.BindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for speed_menu is invalid. Received: " + tag);
            case R.layout.version_info:
                if ("layout/version_info_0".equals(tag)) {
                    return new app.ui.binding.VersionInfoBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for version_info is invalid. Received: " + tag);
            case R.layout.video_controls:
                if ("layout/video_controls_0".equals(tag)) {
                    return new app.ui.binding.VideoControlsBindingImpl((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for video_controls is invalid. Received: " + tag);
            case R.layout.video_menu:
                if ("layout/video_menu_0".equals(tag)) {
                    return new app.ui.binding.VideoMenuBinding((bindingcore.BindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for video_menu is invalid. Received: " + tag);
            case R.layout.video_player:
                if ("layout/video_player_0".equals(tag)) {
                    return new app.ui.binding.VideoPlayerBindingImpl((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for video_player is invalid. Received: " + tag);
            // view_download_complete_toast builds ContainerBinding, and view_downloading_tips
            // builds VipTipsBinding.
            case R.layout.view_download_complete_toast:
                if ("layout/view_download_complete_toast_0".equals(tag)) {
                    return new app.ui.binding.ContainerBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for view_download_complete_toast is invalid. Received: " + tag);
            case R.layout.view_downloading_tips:
                if ("layout/view_downloading_tips_0".equals(tag)) {
                    return new app.ui.binding.VipTipsBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for view_downloading_tips is invalid. Received: " + tag);
            // From here on the cases leave the alphabetical order used above. Order does not
            // affect which case matches, but getLayoutId lists its tags in the same order, so keep
            // the two lists aligned when adding a layout.
            case R.layout.dialog_label:
                if ("layout/dialog_label_0".equals(tag)) {
                    return new app.ui.binding.DialogBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_label is invalid. Received: " + tag);
            case R.layout.empty_list:
                if ("layout/empty_list_0".equals(tag)) {
                    return new app.ui.binding.EmptyListBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for empty_list is invalid. Received: " + tag);
            // From this case on, most constructors take view arguments besides the root. Here the
            // root itself is passed again, cast to ComposeView, so compose_layout must have a
            // ComposeView as its root element or the cast throws ClassCastException.
            case R.layout.compose_layout:
                if ("layout/compose_layout_0".equals(tag)) {
                    return new app.ui.binding.ComposeHostBinding((app.databinding.flow.DataBindingComponent) component, view, (androidx.compose.ui.platform.ComposeView) view);
                }
                throw new IllegalArgumentException("The tag for compose_layout is invalid. Received: " + tag);
            // This case works like compose_layout, with the root cast to ComposeView, except that
            // it casts the component to bindingcore.BindingComponent.
            case R.layout.compose_layout_wrap_height:
                if ("layout/compose_layout_wrap_height_0".equals(tag)) {
                    return new app.ui.binding.ComposeBinding((bindingcore.BindingComponent) component, view, (androidx.compose.ui.platform.ComposeView) view);
                }
                throw new IllegalArgumentException("The tag for compose_layout_wrap_height is invalid. Received: " + tag);
            // Here the ComposeView is a child found by R.id.content_cv, not the root. findViewById
            // returns null when no view has that id, and null passes the cast, so a missing child
            // reaches the binding as null instead of failing here.
            case R.layout.compose_content:
                if ("layout/compose_content_0".equals(tag)) {
                    return new app.ui.binding.ComposeContentBinding((app.databinding.flow.DataBindingComponent) component, view, (androidx.compose.ui.platform.ComposeView) view.findViewById(R.id.content_cv));
                }
                throw new IllegalArgumentException("The tag for compose_content is invalid. Received: " + tag);
            // The root must be a FragmentContainerView, because it is passed cast to that type as
            // well as plain.
            case R.layout.fragment_container:
                if ("layout/fragment_container_0".equals(tag)) {
                    return new app.ui.binding.FragmentContainerBindingImpl((app.databinding.flow.DataBindingComponent) component, view, (androidx.fragment.app.FragmentContainerView) view);
                }
                throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
            // The root must be a CardView.
            case R.layout.card_item:
                if ("layout/card_item_0".equals(tag)) {
                    return new app.ui.binding.CardItemBinding((app.databinding.flow.DataBindingComponent) component, view, (androidx.cardview.widget.CardView) view);
                }
                throw new IllegalArgumentException("The tag for card_item is invalid. Received: " + tag);
            // The root must be a CardView. The TextView is found by the view tag "binding_1"
            // rather than by id. findViewWithTag checks the root first, but the root's tag here is
            // "layout/card_0", so the match comes from a child.
            case R.layout.card:
                if ("layout/card_0".equals(tag)) {
                    return new app.ui.binding.CardBindingImpl((app.databinding.flow.DataBindingComponent) component, view, (androidx.cardview.widget.CardView) view, (android.widget.TextView) view.findViewWithTag("binding_1"));
                }
                throw new IllegalArgumentException("The tag for card is invalid. Received: " + tag);
            // This constructor takes its arguments in another order, (view, 0, component), and
            // receives the component uncast. The component's type is therefore not checked in this
            // method, and the literal 0 is passed as is.
            case R.layout.common:
                if ("layout/common_0".equals(tag)) {
                    return new app.ui.binding.CommonBindingImpl(view, 0, component);
                }
                throw new IllegalArgumentException("The tag for common is invalid. Received: " + tag);
            // The only extra argument is the TextView with id tvName.
            case R.layout.name:
                if ("layout/name_0".equals(tag)) {
                    return new app.ui.binding.NameBinding((app.databinding.flow.DataBindingComponent) component, view, (android.widget.TextView) view.findViewById(R.id.tvName));
                }
                throw new IllegalArgumentException("The tag for name is invalid. Received: " + tag);
            // The first two children are cast. viewRedDot is passed as a plain View, so any view
            // type may carry that id.
            case R.layout.red_dot:
                if ("layout/red_dot_0".equals(tag)) {
                    return new app.ui.binding.RedDotBinding((app.databinding.flow.DataBindingComponent) component, view, (android.widget.LinearLayout) view.findViewById(R.id.llRedNum), (android.widget.TextView) view.findViewById(R.id.tvRedNum), view.findViewById(R.id.viewRedDot));
                }
                throw new IllegalArgumentException("The tag for red_dot is invalid. Received: " + tag);
            // The root must be a CardView, and each of the nine children must have exactly the
            // cast type or the cast throws. A child absent from the layout arrives as null.
            case R.layout.notification:
                if ("layout/notification_0".equals(tag)) {
                    return new app.ui.binding.NotificationBindingImpl((app.databinding.flow.DataBindingComponent) component, view, (androidx.cardview.widget.CardView) view, (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(R.id.clAppNotification), (android.widget.ImageView) view.findViewById(R.id.ivNotificationBg), (android.widget.ImageView) view.findViewById(R.id.ivNotificationIcon), (android.widget.ImageView) view.findViewById(R.id.ivNotificationClose), (android.widget.ImageView) view.findViewById(R.id.ivNotificationActionBg), (androidx.appcompat.widget.AppCompatTextView) view.findViewById(R.id.tvNotificationAction), (androidx.appcompat.widget.AppCompatTextView) view.findViewById(R.id.tvNotificationTitle), (androidx.appcompat.widget.AppCompatTextView) view.findViewById(R.id.tvNotificationContent));
                }
                throw new IllegalArgumentException("The tag for notification is invalid. Received: " + tag);
            // Every child is cast by the type given here, not by what its id suggests. For
            // example, clWatch must be a LinearLayout and pbWatch an animation view, or the cast
            // throws.
            case R.layout.premium_dialog:
                if ("layout/premium_dialog_0".equals(tag)) {
                    return new app.ui.binding.PremiumDialogBinding((app.databinding.flow.DataBindingComponent) component, view, (android.widget.LinearLayout) view.findViewById(R.id.llGetPremium), (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.ivTop), (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.ivReload), (android.widget.ImageView) view.findViewById(R.id.ivClose), (android.widget.LinearLayout) view.findViewById(R.id.clWatch), (com.airbnb.lottie.LottieAnimationView) view.findViewById(R.id.pbWatch), (android.widget.TextView) view.findViewById(R.id.tvTitle), (android.widget.TextView) view.findViewById(R.id.tvDesc), (android.widget.TextView) view.findViewById(R.id.tvConfirm), (android.widget.TextView) view.findViewById(R.id.tvWatch));
                }
                throw new IllegalArgumentException("The tag for premium_dialog is invalid. Received: " + tag);
            // This case mixes lookups. The ConstraintLayout comes from the "binding_1" tag, and
            // the rest come from ids. viewDivider is passed uncast, so its view type is free.
            case R.layout.dialog_media_select_delete:
                if ("layout/dialog_media_select_delete_0".equals(tag)) {
                    return new app.ui.binding.ActionSheetBindingImpl((app.databinding.flow.DataBindingComponent) component, view, (androidx.constraintlayout.widget.ConstraintLayout) view.findViewWithTag("binding_1"), (com.google.android.material.imageview.ShapeableImageView) view.findViewById(R.id.ivAvatar), (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.ivClose), (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.rvMain), (androidx.appcompat.widget.AppCompatTextView) view.findViewById(R.id.tvUsername), (android.widget.TextView) view.findViewById(R.id.tvCaption), (android.widget.TextView) view.findViewById(R.id.tvDownloadLabel), (androidx.appcompat.widget.AppCompatTextView) view.findViewById(R.id.tvOperation), (androidx.appcompat.widget.AppCompatTextView) view.findViewById(R.id.tvDeleteDesc), view.findViewById(R.id.viewDivider));
                }
                throw new IllegalArgumentException("The tag for dialog_media_select_delete is invalid. Received: " + tag);
            // All five children are found by snake_case ids: an animation view, two ImageViews and
            // two TextViews.
            case R.layout.view_aigc_generating_tips:
                if ("layout/view_aigc_generating_tips_0".equals(tag)) {
                    return new app.ui.binding.GenerateStatusBinding((app.databinding.flow.DataBindingComponent) component, view, (com.airbnb.lottie.LottieAnimationView) view.findViewById(R.id.anim_generate_ing), (android.widget.ImageView) view.findViewById(R.id.iv_generate_success), (android.widget.ImageView) view.findViewById(R.id.iv_generate_right_arrow), (android.widget.TextView) view.findViewById(R.id.tv_generate_title), (android.widget.TextView) view.findViewById(R.id.tv_generate_sub_title));
                }
                throw new IllegalArgumentException("The tag for view_aigc_generating_tips is invalid. Received: " + tag);
            // This case and the next three return to constructors that take only the component and
            // the root.
            case R.layout.popup_already_layout:
                if ("layout/popup_already_layout_0".equals(tag)) {
                    return new app.ui.binding.PopupAlreadyLayoutBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for popup_already_layout is invalid. Received: " + tag);
            case R.layout.activity_subscription:
                if ("layout/activity_subscription_0".equals(tag)) {
                    return new app.ui.binding.SubscriptionBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
            case R.layout.layout_cta_line_item:
                if ("layout/layout_cta_line_item_0".equals(tag)) {
                    return new app.ui.binding.LayoutCtaLineItemBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for layout_cta_line_item is invalid. Received: " + tag);
            case R.layout.layout_drawer_header:
                if ("layout/layout_drawer_header_0".equals(tag)) {
                    return new app.ui.binding.LayoutDrawerHeaderBinding((app.databinding.flow.DataBindingComponent) component, view);
                }
                throw new IllegalArgumentException("The tag for layout_drawer_header is invalid. Received: " + tag);
            // This is the only case that builds one binding inside another. ToolbarBinding must be
            // created first because it is a constructor argument of MainBindingImpl.
            case R.layout.main:
                if ("layout/main_0".equals(tag)) {
                    // Cast once and reused, so the toolbar binding and the main binding receive
                    // the same component instance.
                    app.databinding.flow.DataBindingComponent mainComponent = (app.databinding.flow.DataBindingComponent) component;
                    View titleBar = view.findViewById(R.id.titleBar);
                    // Kept in a local because the same ImageView is handed to both the toolbar
                    // binding and the main binding.
                    androidx.appcompat.widget.AppCompatImageView options = view.findViewById(R.id.ivOptions);
                    // The title bar is also the nested toolbar binding: its close icon and its options icon.
                    app.ui.binding.ToolbarBinding toolbar = new app.ui.binding.ToolbarBinding(mainComponent, titleBar, (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.ivToolbarClose), options);
                    // titleBar goes in twice: once cast to ConstraintLayout and once, through
                    // toolbar, as the toolbar's root. The root itself is cast to ConstraintLayout.
                    // statusHolder and titleDivider are passed as plain Views.
                    return new app.ui.binding.MainBindingImpl(mainComponent, view, (androidx.constraintlayout.widget.ConstraintLayout) view, (androidx.constraintlayout.widget.ConstraintLayout) titleBar, (androidx.compose.ui.platform.ComposeView) view.findViewById(R.id.multi_selected_operation), (androidx.fragment.app.FragmentContainerView) view.findViewById(R.id.fragmentContainer), (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.ivBack), (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.ivTitleLogo), options, (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.ivClose), (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.ivIns), toolbar, view.findViewById(R.id.statusHolder), (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(R.id.delOptionsBar), view.findViewById(R.id.titleDivider), (androidx.appcompat.widget.AppCompatTextView) view.findViewById(R.id.tvSelectAll), (android.widget.TextView) view.findViewById(R.id.tvTitleText));
                }
                throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
            // Three children are found by the tags "binding_1", "binding_2" and "binding_3": two
            // ImageViews and a TabLayout. The rest are found by id, including the banner
            // container, the progress indicator and the ViewPager2.
            case R.layout.account:
                if ("layout/account_0".equals(tag)) {
                    return new app.ui.binding.AccountBinding((app.databinding.flow.DataBindingComponent) component, view, (com.synerix.android.basead3.ad.banner.BannerAdContainer) view.findViewById(R.id.adContainer), (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(R.id.clContent), (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(R.id.cl_downloading), (android.widget.ImageView) view.findViewWithTag("binding_1"), (android.widget.ImageView) view.findViewWithTag("binding_2"), (com.google.android.material.progressindicator.LinearProgressIndicator) view.findViewById(R.id.progressBar), (com.google.android.material.tabs.TabLayout) view.findViewWithTag("binding_3"), (selnevia.instagram.video.downloader.photo.advert.view.CustomRedDotNumView) view.findViewById(R.id.redDotNum), (android.widget.TextView) view.findViewById(R.id.tv_status), (androidx.viewpager2.widget.ViewPager2) view.findViewById(R.id.viewPager));
                }
                throw new IllegalArgumentException("The tag for account is invalid. Received: " + tag);
            // Three custom info layouts, a TouchFrameLayout and a ViewPager2 are all found by id
            // and must match their cast types exactly.
            case R.layout.layout_preview_info:
                if ("layout/layout_preview_info_0".equals(tag)) {
                    return new app.ui.binding.MultiInfoBinding((app.databinding.flow.DataBindingComponent) component, view, (selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout) view.findViewById(R.id.multiHorizontalInfoLayout), (selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout) view.findViewById(R.id.multiInfoLayout), (selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout) view.findViewById(R.id.multiMusicInfoLayout), (selnevia.instagram.video.downloader.photo.view.view.TouchFrameLayout) view.findViewById(R.id.touchFrameLayout), (androidx.viewpager2.widget.ViewPager2) view.findViewById(R.id.vpMain));
                }
                throw new IllegalArgumentException("The tag for layout_preview_info is invalid. Received: " + tag);
        }
        // Reached only when the tag is non-null and layoutId matches no case. The caller then gets
        // null rather than an exception for a layout this mapper does not know.
        return null;
    }

    /**
     * Ignores all its arguments, so any attempt to bind from an array of root views through this
     * mapper yields null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a merge root.
        return null;
    }

    /**
     * The inverse of the tag check in getDataBinder: an exact tag string gives its layout id, and
     * anything else gives 0. For example, "layout/card_0" gives R.layout.card, while
     * "layout/card_1", "card_0" or "LAYOUT/card_0" give 0, since a String switch matches only on
     * equals.
     */
    @Override
    public int getLayoutId(String tag) {
        // This guard is required because a switch on a null String throws NullPointerException.
        // Null is answered with 0, like any unknown tag.
        if (tag == null) {
            return 0;
        }
        // The tags here are the same strings, in the same order, as the ones getDataBinder
        // compares. A layout added there needs its identical tag here too, or its tag maps to 0.
        switch (tag) {
            case "layout/action_sheet_0":
                return R.layout.action_sheet;
            case "layout/activity_browser_0":
                return R.layout.activity_browser;
            case "layout/activity_compose_0":
                return R.layout.activity_compose;
            case "layout/activity_family_screen_ad_0":
                return R.layout.activity_family_screen_ad;
            case "layout/activity_qa_0":
                return R.layout.activity_qa;
            case "layout/activity_video_enhance_0":
                return R.layout.activity_video_enhance;
            case "layout/confirm_dialog_0":
                return R.layout.confirm_dialog;
            case "layout/confirm_dialog2_0":
                return R.layout.confirm_dialog2;
            case "layout/confirm_dialog3_0":
                return R.layout.confirm_dialog3;
            case "layout/confirm_dialog4_0":
                return R.layout.confirm_dialog4;
            case "layout/dialog_confirm_0":
                return R.layout.dialog_confirm;
            case "layout/dialog_delete_0":
                return R.layout.dialog_delete;
            case "layout/dialog_download_guide_0":
                return R.layout.dialog_download_guide;
            case "layout/dialog_exit_full_0":
                return R.layout.dialog_exit_full;
            case "layout/dialog_system_permission_0":
                return R.layout.dialog_system_permission;
            case "layout/download_item_0":
                return R.layout.download_item;
            case "layout/download_operate_popup_layout_0":
                return R.layout.download_operate_popup_layout;
            case "layout/edit_text_dialog_0":
                return R.layout.edit_text_dialog;
            case "layout/enhance_intercept_dialog_0":
                return R.layout.enhance_intercept_dialog;
            case "layout/event_activity_0":
                return R.layout.event_activity;
            case "layout/event_banner_0":
                return R.layout.event_banner;
            case "layout/feedback_0":
                return R.layout.feedback;
            case "layout/floating_layout_item_media_0":
                return R.layout.floating_layout_item_media;
            case "layout/fragment_ins_web_link_0":
                return R.layout.fragment_ins_web_link;
            case "layout/fragment_multi_0":
                return R.layout.fragment_multi;
            case "layout/full_screen_0":
                return R.layout.full_screen;
            case "layout/home_0":
                return R.layout.home;
            case "layout/include_common_title_0":
                return R.layout.include_common_title;
            case "layout/item_0":
                return R.layout.item;
            case "layout/item_download_grid_0":
                return R.layout.item_download_grid;
            case "layout/item_status_0":
                return R.layout.item_status;
            case "layout/layout_item_link_select_0":
                return R.layout.layout_item_link_select;
            case "layout/list_screen_0":
                return R.layout.list_screen;
            case "layout/loading_0":
                return R.layout.loading;
            case "layout/main_operate_popup_layout_0":
                return R.layout.main_operate_popup_layout;
            case "layout/media_action_0":
                return R.layout.media_action;
            case "layout/nav_bar_0":
                return R.layout.nav_bar;
            case "layout/parsing_0":
                return R.layout.parsing;
            case "layout/permission_dialog_0":
                return R.layout.permission_dialog;
            case "layout/photo_preview_0":
                return R.layout.photo_preview;
            case "layout/reward_ad_dialog_0":
                return R.layout.reward_ad_dialog;
            case "layout/setting_item_0":
                return R.layout.setting_item;
            case "layout/share_menu_0":
                return R.layout.share_menu;
            case "layout/sort_dialog_0":
                return R.layout.sort_dialog;
            case "layout/speed_list_0":
                return R.layout.speed_list;
            case "layout/speed_menu_0":
                return R.layout.speed_menu;
            case "layout/version_info_0":
                return R.layout.version_info;
            case "layout/video_controls_0":
                return R.layout.video_controls;
            case "layout/video_menu_0":
                return R.layout.video_menu;
            case "layout/video_player_0":
                return R.layout.video_player;
            case "layout/view_download_complete_toast_0":
                return R.layout.view_download_complete_toast;
            case "layout/view_downloading_tips_0":
                return R.layout.view_downloading_tips;
            case "layout/dialog_label_0":
                return R.layout.dialog_label;
            case "layout/empty_list_0":
                return R.layout.empty_list;
            case "layout/compose_layout_0":
                return R.layout.compose_layout;
            case "layout/compose_layout_wrap_height_0":
                return R.layout.compose_layout_wrap_height;
            case "layout/compose_content_0":
                return R.layout.compose_content;
            case "layout/fragment_container_0":
                return R.layout.fragment_container;
            case "layout/card_item_0":
                return R.layout.card_item;
            case "layout/card_0":
                return R.layout.card;
            case "layout/common_0":
                return R.layout.common;
            case "layout/name_0":
                return R.layout.name;
            case "layout/red_dot_0":
                return R.layout.red_dot;
            case "layout/notification_0":
                return R.layout.notification;
            case "layout/premium_dialog_0":
                return R.layout.premium_dialog;
            case "layout/dialog_media_select_delete_0":
                return R.layout.dialog_media_select_delete;
            case "layout/view_aigc_generating_tips_0":
                return R.layout.view_aigc_generating_tips;
            case "layout/popup_already_layout_0":
                return R.layout.popup_already_layout;
            case "layout/activity_subscription_0":
                return R.layout.activity_subscription;
            case "layout/layout_cta_line_item_0":
                return R.layout.layout_cta_line_item;
            case "layout/layout_drawer_header_0":
                return R.layout.layout_drawer_header;
            case "layout/main_0":
                return R.layout.main;
            case "layout/account_0":
                return R.layout.account;
            case "layout/layout_preview_info_0":
                return R.layout.layout_preview_info;
        }
        // 0 is the result for every tag not listed above. Android never assigns 0 as a resource
        // id, so callers can tell this result apart from a real layout.
        return 0;
    }

    /**
     * Returns null for every id, whatever number is passed.
     */
    @Override
    public String convertBrIdToString(int id) {
        // The bindings declare their variables by number only; no names are kept.
        return null;
    }
}
