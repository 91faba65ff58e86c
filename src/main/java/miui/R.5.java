package miui;

public final class R {

    public final static class styleable {  
        public final static int ActionBarMovableLayout_v5_over_scroll_range = 0x00000000;
        public final static int ActionBarMovableLayout_v5_scroll_range = 0x00000001;
        public final static int ActionBarMovableLayout_v5_initial_motion = 0x00000002;
        public static final int[] ActionBarMovableLayout = { 100729019, 100729020, 100729021 };
        public final static int ActionMenuView_v5_action_menu_view_expaned_background = 0x00000000;
        public final static int ActionMenuView_v5_action_menu_view_more_icon = 0x00000001;
        public final static int ActionMenuView_v5_action_menu_view_secondary_container_layout = 0x00000002;
        public static final int[] ActionMenuView = { 100728896, 100728897, 100728898 };
        public final static int AlphabetFastIndexer_indexerBackground = 0;
        public final static int AlphabetFastIndexer_indexerTable = 1;
        public final static int AlphabetFastIndexer_indexerTextColor = 2;
        public final static int AlphabetFastIndexer_indexerTextHighlightColor = 3;
        public final static int AlphabetFastIndexer_indexerTextSize = 4;
        public final static int AlphabetFastIndexer_overlayBackground = 5;
        public final static int AlphabetFastIndexer_overlayMarginLeft = 6;
        public final static int AlphabetFastIndexer_overlayMarginTop = 7;
        public final static int AlphabetFastIndexer_overlayTextColor = 8;
        public final static int AlphabetFastIndexer_overlayTextSize = 9;
        public static final int[] AlphabetFastIndexer = {100728860, 100728861, 100728862, 100728863, 100728864,
                100728871, 100728872, 100728873, 100728874, 100728875};
        public final static int CircleProgressView_v5_circle_color = 0x00000000;
        public final static int CircleProgressView_v5_circle_margin = 0x00000001;
        public final static int CircleProgressView_v5_circle_width = 0x00000002;
        public final static int CircleProgressView_v5_foreground = 0x00000003;
        public static final int[] CircleProgressView = { 100728923, 100728924, 100728925, 100728948 };
        public final static int DataUpdate_serviceName = 0x00000000;
        public static final int[] DataUpdate = { 100729031 };
        public final static int DrawableStates_children_sequence_state = 0;
        public final static int DrawableStates_state_first = 1;
        public final static int DrawableStates_state_last = 2;
        public final static int DrawableStates_state_middle = 3;
        public final static int DrawableStates_state_single = 4;
        public static final int[] DrawableStates = { 100728851, 100728886, 100728887, 100728888, 100728889 };
        public final static int FixedListView_maxItemCount = 0x00000000;
        public static final int[] FixedListView = { 100728869 };
        public final static int GradientTextView_endColor = 0;
        public final static int GradientTextView_startColor = 1;
        public static final int[] GradientTextView = { 100728857, 100728885 };
        public final static int LockPatternView_arrowGreenUpBmp = 0;
        public final static int LockPatternView_arrowRedUpBmp = 1;
        public final static int LockPatternView_aspect = 2;
        public final static int LockPatternView_btnDefaultBackgroundBmp = 3;
        public final static int LockPatternView_btnDefaultBmp = 4;
        public final static int LockPatternView_btnTouchedBmp = 5;
        public final static int LockPatternView_circleDefaultBmp = 6;
        public final static int LockPatternView_circleGreenBmp = 7;
        public final static int LockPatternView_circleRedBmp = 8;
        public final static int LockPatternView_diameterFactor = 9;
        public final static int LockPatternView_paintColor = 10;
        public final static int LockPatternView_pathStrokeAlpha = 11;
        public static final int[] LockPatternView = {100728833, 100728834, 100728835, 100728837, 100728838, 100728839,
                100728852, 100728853, 100728854, 100728856, 100728876, 100728877};
        public final static int MicloudPush_capability = 0x00000000;
        public final static int MicloudPush_contentAuthority = 0x00000001;
        public final static int MicloudPush_pushName = 0x00000002;
        public final static int MicloudPush_pushType = 0x00000003;
        public static final int[] MicloudPush = { 100728849, 100728855, 100728878, 100728879 };
        public final static int MiuiInCallAnswerWidgetHorizontal_rightHintAnimationDrawable = 0;
        public final static int MiuiInCallAnswerWidgetHorizontal_targetDrawablesLight = 1;
        public static final int[] MiuiInCallAnswerWidgetHorizontal = { 100728880, 100728891 };
        public final static int MiuiProgressBar_progressBar = 0x00000000;
        public final static int MiuiProgressBar_progressBarMask = 0x00000001;
        public static final int[] MiuiProgressBar = { 100729013, 100729014 };
        public final static int MultiPositionBar_entries = 1;
        public final static int MultiPositionBar_entryValues = 2;
        public final static int MultiPositionBar_positionImage = 0;
        public static final int[] MultiPositionBar = { 100729015, 100729016, 100729017 };
        public final static int NumberProgressView_v5_numberPercent = 0x00000000;
        public final static int NumberProgressView_v5_numbers = 0x00000001;
        public static final int[] NumberProgressView = { 100728959, 100728960 };
        public final static int PhotoFrameView_boundType = 0;
        public final static int PhotoFrameView_insideHeight = 1;
        public final static int PhotoFrameView_insideLeft = 2;
        public final static int PhotoFrameView_insideTop = 3;
        public final static int PhotoFrameView_insideWidth = 4;
        public static final int[] PhotoFrameView = {100728836, 100728865, 100728866, 100728867, 100728868};
        public final static int SlidingButton_buttonBar = 0;
        public final static int SlidingButton_buttonBarOff = 1;
        public final static int SlidingButton_buttonBarOn = 2;
        public final static int SlidingButton_buttonFrame = 3;
        public final static int SlidingButton_buttonMask = 4;
        public final static int SlidingButton_buttonOffDisable = 5;
        public final static int SlidingButton_buttonOnDisable = 6;
        public final static int SlidingButton_buttonSlider = 7;
        public final static int SlidingButton_buttonSliderPressed = 8;
        public static final int[] SlidingButton = {100728840, 100728841, 100728842, 100728843, 100728844, 100728845,
                100728846, 100728847, 100728848};
        public final static int SpectrumVisualizer_alpha_width = 0x00000000;
        public final static int SpectrumVisualizer_care_streamactive = 0x00000001;
        public final static int SpectrumVisualizer_sliding_dot_bar = 0x00000002;
        public final static int SpectrumVisualizer_sliding_panel = 0x00000003;
        public final static int SpectrumVisualizer_sliding_shadow_dot_bar = 0x00000004;
        public final static int SpectrumVisualizer_symmetry = 0x00000005;
        public final static int SpectrumVisualizer_update_enable = 0x00000006;
        public static final int[] SpectrumVisualizer = {100728832, 100728850, 100728882, 100728883, 100728884,
                100728890, 100728892};
        public final static int V5_Theme_actionBarMovableLayoutStyle = 0x00000074;
        public final static int V5_Theme_frameDuration = 0x00000000;
        public final static int V5_Theme_framesCount = 0x00000001;
        public final static int V5_Theme_miui_ui_version = 0x00000002;
        public final static int V5_Theme_searchViewCloseIcon = 0x00000077;
        public final static int V5_Theme_searchViewGoIcon = 0x00000079;
        public final static int V5_Theme_searchViewSearchIcon = 0x00000075;
        public final static int V5_Theme_searchViewTextField = 0x00000076;
        public final static int V5_Theme_searchViewTextFieldRight = 0x00000078;
        public final static int V5_Theme_searchViewVoiceIcon = 0x0000007a;
        public final static int V5_Theme_seekBarForMultipositionBarStyle = 0x00000073;
        public final static int V5_Theme_slidingButtonStyleDefault = 0x00000003;
        public final static int V5_Theme_v5_action_bar_movable = 0x00000004;
        public final static int V5_Theme_v5_action_bar_tab = 0x00000005;
        public final static int V5_Theme_v5_action_bar_title_layout = 0x00000006;
        public final static int V5_Theme_v5_action_mode_title_layout = 0x00000007;
        public final static int V5_Theme_v5_bottom_bar_bg = 0x00000008;
        public final static int V5_Theme_v5_bottom_bar_delete_icon = 0x00000009;
        public final static int V5_Theme_v5_bottom_bar_discard_icon = 0x0000000a;
        public final static int V5_Theme_v5_bottom_bar_edit_icon = 0x0000000b;
        public final static int V5_Theme_v5_bottom_bar_favorite_icon = 0x0000000c;
        public final static int V5_Theme_v5_bottom_bar_icon_bg = 0x0000000d;
        public final static int V5_Theme_v5_bottom_bar_icon_text_color = 0x0000000e;
        public final static int V5_Theme_v5_bottom_bar_icon_text_shadow = 0x0000000f;
        public final static int V5_Theme_v5_bottom_bar_list_text_color = 0x00000010;
        public final static int V5_Theme_v5_bottom_bar_more_icon = 0x00000011;
        public final static int V5_Theme_v5_bottom_bar_new_icon = 0x00000012;
        public final static int V5_Theme_v5_bottom_bar_save_icon = 0x00000013;
        public final static int V5_Theme_v5_bottom_bar_top_line = 0x00000014;
        public final static int V5_Theme_v5_bottom_bar_unfavorite_icon = 0x00000015;
        public final static int V5_Theme_v5_bottom_placeholder = 0x00000016;
        public final static int V5_Theme_v5_btn_bg = 0x00000017;
        public final static int V5_Theme_v5_btn_bg_negative_warn = 0x00000018;
        public final static int V5_Theme_v5_btn_bg_positive_warn = 0x00000019;
        public final static int V5_Theme_v5_btn_bg_rect = 0x0000001a;
        public final static int V5_Theme_v5_button_text_color = 0x0000001b;
        public final static int V5_Theme_v5_checkable_btn_text_color = 0x0000001c;
        public final static int V5_Theme_v5_checkable_btn_text_color_stable = 0x0000001d;
        public final static int V5_Theme_v5_checkable_list_item_text_color = 0x0000001e;
        public final static int V5_Theme_v5_content_empty_icon = 0x0000007c;
        public final static int V5_Theme_v5_edit_mode_bottom_bar_bg = 0x0000001f;
        public final static int V5_Theme_v5_edit_mode_bottom_bar_delete_icon = 0x00000020;
        public final static int V5_Theme_v5_edit_mode_bottom_bar_favorite_icon = 0x00000021;
        public final static int V5_Theme_v5_edit_mode_bottom_bar_icon_bg = 0x00000022;
        public final static int V5_Theme_v5_edit_mode_bottom_bar_icon_text_color = 0x00000023;
        public final static int V5_Theme_v5_edit_mode_bottom_bar_list_bg = 0x00000024;
        public final static int V5_Theme_v5_edit_mode_bottom_bar_list_item_bg = 0x00000025;
        public final static int V5_Theme_v5_edit_mode_bottom_bar_more_icon = 0x00000026;
        public final static int V5_Theme_v5_edit_mode_bottom_bar_more_icon_bg = 0x00000027;
        public final static int V5_Theme_v5_edit_mode_btn_default_text_color = 0x00000028;
        public final static int V5_Theme_v5_edit_mode_btn_text_color = 0x00000029;
        public final static int V5_Theme_v5_edit_mode_text_color = 0x0000002a;
        public final static int V5_Theme_v5_edit_mode_top_bar_bg = 0x0000002b;
        public final static int V5_Theme_v5_edit_mode_top_bar_button = 0x0000002c;
        public final static int V5_Theme_v5_edit_mode_top_bar_button_main = 0x0000002d;
        public final static int V5_Theme_v5_edit_mode_top_bar_no_shadow_bg = 0x0000002e;
        public final static int V5_Theme_v5_edit_text_bg = 0x0000002f;
        public final static int V5_Theme_v5_edit_text_search_bg = 0x00000030;
        public final static int V5_Theme_v5_edit_text_search_clear_btn = 0x00000031;
        public final static int V5_Theme_v5_expanded_menu_layout = 0x00000032;
        public final static int V5_Theme_v5_expander_group_bg = 0x00000033;
        public final static int V5_Theme_v5_expander_group_indicator = 0x00000034;
        public final static int V5_Theme_v5_group_item_bg = 0x00000035;
        public final static int V5_Theme_v5_list_popup_window_bg = 0x00000036;
        public final static int V5_Theme_v5_list_secondary_text_color = 0x00000037;
        public final static int V5_Theme_v5_list_secondary_text_shadow = 0x00000038;
        public final static int V5_Theme_v5_list_text_color = 0x00000039;
        public final static int V5_Theme_v5_list_view_item_bg = 0x0000003a;
        public final static int V5_Theme_v5_list_view_section_item_bg = 0x0000007b;
        public final static int V5_Theme_v5_menu_list_view_bg = 0x0000003b;
        public final static int V5_Theme_v5_menu_list_view_item_bg = 0x0000003c;
        public final static int V5_Theme_v5_menu_preference_list_color = 0x0000003d;
        public final static int V5_Theme_v5_menu_primary_mask_bg = 0x0000003e;
        public final static int V5_Theme_v5_no_rounded_corners = 0x00000072;
        public final static int V5_Theme_v5_over_fling_distance = 0x0000003f;
        public final static int V5_Theme_v5_over_scroll_distance = 0x00000040;
        public final static int V5_Theme_v5_over_scroll_edge = 0x00000041;
        public final static int V5_Theme_v5_over_scroll_glow = 0x00000042;
        public final static int V5_Theme_v5_popup_menu_item_layout = 0x00000043;
        public final static int V5_Theme_v5_primary_text_color = 0x00000044;
        public final static int V5_Theme_v5_progress_bar = 0x00000045;
        public final static int V5_Theme_v5_progress_bar_ani = 0x00000046;
        public final static int V5_Theme_v5_progress_bar_ani_large = 0x00000047;
        public final static int V5_Theme_v5_progress_bar_ani_small = 0x00000048;
        public final static int V5_Theme_v5_progress_bar_bg = 0x00000049;
        public final static int V5_Theme_v5_progress_bar_bg_large = 0x0000004a;
        public final static int V5_Theme_v5_progress_bar_bg_small = 0x0000004b;
        public final static int V5_Theme_v5_reloading_bar_bg = 0x0000004c;
        public final static int V5_Theme_v5_reloading_bar_text_color = 0x0000004d;
        public final static int V5_Theme_v5_secondary_tab_bg = 0x0000004e;
        public final static int V5_Theme_v5_secondary_tab_indicator_bg = 0x0000004f;
        public final static int V5_Theme_v5_secondary_tab_indicator_style = 0x00000050;
        public final static int V5_Theme_v5_secondary_tab_indicator_text_color = 0x00000051;
        public final static int V5_Theme_v5_secondary_tab_indicator_text_shadow = 0x00000052;
        public final static int V5_Theme_v5_secondary_tab_style = 0x00000053;
        public final static int V5_Theme_v5_secondary_text_color = 0x00000054;
        public final static int V5_Theme_v5_spinner_bg = 0x00000055;
        public final static int V5_Theme_v5_tab_bg = 0x00000056;
        public final static int V5_Theme_v5_tab_indicator_arrow = 0x00000057;
        public final static int V5_Theme_v5_tab_indicator_arrow_style = 0x00000058;
        public final static int V5_Theme_v5_tab_indicator_bg = 0x00000059;
        public final static int V5_Theme_v5_tab_indicator_bg_no_title = 0x0000005a;
        public final static int V5_Theme_v5_tab_indicator_placeholder = 0x0000005b;
        public final static int V5_Theme_v5_tab_indicator_shadow = 0x0000005c;
        public final static int V5_Theme_v5_tab_indicator_style = 0x0000005d;
        public final static int V5_Theme_v5_tab_style = 0x0000005e;
        public final static int V5_Theme_v5_tab_text_color = 0x0000005f;
        public final static int V5_Theme_v5_tertiary_text_color = 0x00000060;
        public final static int V5_Theme_v5_text_color_disable = 0x00000061;
        public final static int V5_Theme_v5_text_color_hilighted = 0x00000062;
        public final static int V5_Theme_v5_text_color_hint = 0x00000063;
        public final static int V5_Theme_v5_text_color_pressed = 0x00000064;
        public final static int V5_Theme_v5_title_bar_back_button = 0x00000065;
        public final static int V5_Theme_v5_title_bar_back_button_large = 0x00000066;
        public final static int V5_Theme_v5_title_bar_back_button_medium = 0x00000067;
        public final static int V5_Theme_v5_title_bar_back_button_search_mode = 0x00000068;
        public final static int V5_Theme_v5_title_bar_bg = 0x00000069;
        public final static int V5_Theme_v5_title_bar_bg_search_mode = 0x0000006a;
        public final static int V5_Theme_v5_title_bar_large_bg = 0x0000006b;
        public final static int V5_Theme_v5_title_bar_medium_bg = 0x0000006c;
        public final static int V5_Theme_v5_title_text_color = 0x0000006d;
        public final static int V5_Theme_v5_title_text_color_no_activated = 0x0000006e;
        public final static int V5_Theme_v5_title_text_shadow = 0x0000006f;
        public final static int V5_Theme_v5_top_placeholder = 0x00000070;
        public final static int V5_Theme_v5_top_placeholder_enabled = 0x00000071;
        public static final int[] V5_Theme = {100728858, 100728859, 100728870, 100728881, 100728893, 100728894,
                100728895, 100728899, 100728900, 100728901, 100728902, 100728903, 100728904, 100728905, 100728906,
                100728907, 100728908, 100728909, 100728910, 100728911, 100728912, 100728913, 100728914, 100728915,
                100728916, 100728917, 100728918, 100728919, 100728920, 100728921, 100728922, 100728926, 100728927,
                100728928, 100728929, 100728930, 100728931, 100728932, 100728933, 100728934, 100728935, 100728936,
                100728937, 100728938, 100728939, 100728940, 100728941, 100728942, 100728943, 100728944, 100728945,
                100728946, 100728947, 100728949, 100728950, 100728951, 100728952, 100728953, 100728954, 100728955,
                100728956, 100728957, 100728958, 100728961, 100728962, 100728963, 100728964, 100728965, 100728966,
                100728967, 100728968, 100728969, 100728970, 100728971, 100728972, 100728973, 100728974, 100728975,
                100728976, 100728977, 100728978, 100728979, 100728980, 100728981, 100728982, 100728983, 100728984,
                100728985, 100728986, 100728987, 100728988, 100728989, 100728990, 100728991, 100728992, 100728993,
                100728994, 100728995, 100728996, 100728997, 100728998, 100728999, 100729000, 100729001, 100729002,
                100729003, 100729004, 100729005, 100729006, 100729007, 100729008, 100729009, 100729010, 100729011,
                100729012, 100729018, 100729022, 100729023, 100729024, 100729025, 100729026, 100729027, 100729028,
                100729029, 100729030};
    }
    
    public final static class xml {  
        public final static int android_apns = 0x060f0000;
        public final static int choose_account_type_preference = 0x060f0001;
    }
}
