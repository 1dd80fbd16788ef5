package mobi.rentanix.nearme;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050007;
        public static final int bookmark_background=0x7f05000d;
        public static final int bookmark_head_background=0x7f050010;
        public static final int bookmark_title_color=0x7f05000e;
        public static final int bookmark_url_color=0x7f05000f;
        public static final int dark_gray=0x7f050009;
        public static final int dialog_button_text_color=0x7f05001f;
        public static final int divider_color=0x7f05001e;
        public static final int dragndrop_background=0x7f05000c;
        public static final int folder_text_color=0x7f050016;
        public static final int geolocation_permissions_prompt_background=0x7f05000a;
        public static final int gray=0x7f050008;
        public static final int history_title_textcolor=0x7f050017;
        public static final int history_url_textcolor=0x7f050018;
        public static final int label_text_color=0x7f050015;
        public static final int menu_shortcut_textcolor=0x7f05001a;
        public static final int menu_title_textcolor=0x7f050019;
        public static final int password_edit=0x7f050003;
        public static final int password_text=0x7f050002;
        public static final int ssl_text_label=0x7f050004;
        public static final int ssl_text_value=0x7f050005;
        public static final int tab_background=0x7f05000b;
        public static final int tab_title_text_color=0x7f05001b;
        public static final int title_bar_progress_color=0x7f05001c;
        public static final int title_disable_color=0x7f05001d;
        public static final int title_text_color=0x7f050014;
        public static final int transparent=0x7f050013;
        public static final int username_edit=0x7f050001;
        public static final int username_text=0x7f050000;
        public static final int white=0x7f050006;
        public static final int window_title_background=0x7f050011;
        public static final int window_title_text_color=0x7f050012;
    }
    public static final class drawable {
        public static final int button_bk=0x7f020000;
        public static final int button_bkg=0x7f020001;
        public static final int button_bkg_clicked=0x7f020002;
        public static final int button_bkg_selected=0x7f020003;
        public static final int device=0x7f020004;
        public static final int highlight_disabled=0x7f020005;
        public static final int highlight_pressed=0x7f020006;
        public static final int highlight_selected=0x7f020007;
        public static final int ic_menu_change_account=0x7f020008;
        public static final int icon=0x7f020009;
        public static final int icon_addonbar=0x7f02000a;
        public static final int iconnobound=0x7f02000b;
        public static final int menu_background=0x7f02000c;
        public static final int menu_background_fill_parent_width=0x7f02000d;
        public static final int menu_selector=0x7f02000e;
        public static final int screen_background=0x7f02000f;
        public static final int settings=0x7f020010;
        public static final int title_bg=0x7f020011;
    }
    public static final class id {
        public static final int doneButton=0x7f090001;
        public static final int icon=0x7f090000;
        public static final int menu_settings=0x7f090002;
    }
    public static final class layout {
        public static final int about=0x7f030000;
    }
    public static final class menu {
        public static final int aboutmenu=0x7f080000;
    }
    public static final class string {
        public static final int about_menuitem_settings=0x7f060008;
        public static final int app_name=0x7f060000;
        public static final int done=0x7f060004;
        public static final int download=0x7f060005;
        public static final int error_tips=0x7f06000a;
        public static final int long_description=0x7f060003;
        public static final int need_dolphin_brower_prompt=0x7f060001;
        public static final int pref_summary_pin_to_bar=0x7f060007;
        public static final int pref_title_pin_to_bar=0x7f060006;
        public static final int prefkey_pin_to_bar=0x7f060009;
        public static final int short_description=0x7f060002;
    }
    public static final class style {
        public static final int BrowserTheme=0x7f070000;
        public static final int ButtonStyle=0x7f070001;
        public static final int ExpandedMenu=0x7f070003;
        public static final int IconMenu=0x7f070002;
        public static final int TextAppearance_Widget_IconMenu_Item=0x7f070004;
    }
    public static final class xml {
        public static final int settings=0x7f040000;
    }
}
