/*
 * Holds named int constants with no behaviour, which other code reads by name. All but one are set
 * by literal initialisers. The remaining one is assigned in a static block.
 */
package unnamed;

public final class ResourceIds {

    /**
     * Constants initialised with literals are compile-time constants, so the compiler copies their
     * values into every class that reads them. A changed value reaches those callers only after
     * they are recompiled too.
     */
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 2131361894;
    public static final int TextAppearance_AppCompat_Base_SearchResult = 2131361902;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 2131361904;
    /**
     * Entries are ordered by name, not by value: this Title id, 2131361903, is one less than the
     * Subtitle id declared above it, 2131361904.
     */
    public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 2131361903;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 2131361898;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 2131361899;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 2131361905;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 2131361907;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 2131361906;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 2131361900;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 2131361901;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131361848;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131361847;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131361843;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131361844;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131361846;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131361845;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131361823;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131361803;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131361805;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131361802;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131361804;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131361827;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131361829;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131361826;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131361828;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 2131361879;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 2131361881;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 2131361883;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 2131361880;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 2131361882;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 2131361876;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 2131361878;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 2131361875;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 2131361877;
    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 2131361892;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131361830;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131361841;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131361842;
    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 2131361893;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131361837;
    /**
     * Values are not contiguous across groups; the Theme entries here span 2131361912 to
     * 2131361923, while the Widget entries below start at 2131361793. No code should derive one id
     * from another by arithmetic.
     */
    public static final int Theme_AppCompat = 2131361912;
    public static final int Theme_AppCompat_Base_CompactMenu = 2131361922;
    public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 2131361923;
    public static final int Theme_AppCompat_CompactMenu = 2131361915;
    public static final int Theme_AppCompat_CompactMenu_Dialog = 2131361916;
    public static final int Theme_AppCompat_Light = 2131361913;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131361914;
    public static final int Theme_Base = 2131361917;
    public static final int Theme_Base_AppCompat = 2131361919;
    public static final int Theme_Base_AppCompat_Light = 2131361920;
    public static final int Theme_Base_AppCompat_Light_DarkActionBar = 2131361921;
    public static final int Theme_Base_Light = 2131361918;
    public static final int Widget = 2131361793;
    public static final int Widget_AppCompat_ActionBar = 2131361797;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131361799;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131361814;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131361820;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131361817;
    public static final int Widget_AppCompat_ActionButton = 2131361808;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131361810;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131361812;
    public static final int Widget_AppCompat_ActionMode = 2131361824;
    public static final int Widget_AppCompat_ActivityChooserView = 2131361851;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131361849;
    public static final int Widget_AppCompat_Base_ActionBar = 2131361853;
    public static final int Widget_AppCompat_Base_ActionBar_Solid = 2131361855;
    public static final int Widget_AppCompat_Base_ActionBar_TabBar = 2131361864;
    public static final int Widget_AppCompat_Base_ActionBar_TabText = 2131361870;
    public static final int Widget_AppCompat_Base_ActionBar_TabView = 2131361867;
    public static final int Widget_AppCompat_Base_ActionButton = 2131361858;
    public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 2131361860;
    public static final int Widget_AppCompat_Base_ActionButton_Overflow = 2131361862;
    public static final int Widget_AppCompat_Base_ActionMode = 2131361873;
    public static final int Widget_AppCompat_Base_ActivityChooserView = 2131361910;
    public static final int Widget_AppCompat_Base_AutoCompleteTextView = 2131361908;
    public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 2131361888;
    public static final int Widget_AppCompat_Base_ListView_DropDown = 2131361890;
    public static final int Widget_AppCompat_Base_ListView_Menu = 2131361895;
    public static final int Widget_AppCompat_Base_PopupMenu = 2131361896;
    public static final int Widget_AppCompat_Base_ProgressBar = 2131361885;
    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 2131361884;
    public static final int Widget_AppCompat_Base_Spinner = 2131361886;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131361833;
    public static final int Widget_AppCompat_Light_ActionBar = 2131361798;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131361800;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131361801;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131361815;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131361816;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131361821;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131361822;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131361818;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131361819;
    public static final int Widget_AppCompat_Light_ActionButton = 2131361809;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131361811;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131361813;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131361825;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131361852;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131361850;
    public static final int Widget_AppCompat_Light_Base_ActionBar = 2131361854;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 2131361856;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 2131361857;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 2131361865;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 2131361866;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 2131361871;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 2131361872;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 2131361868;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 2131361869;
    public static final int Widget_AppCompat_Light_Base_ActionButton = 2131361859;
    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 2131361861;
    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 2131361863;
    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 2131361874;
    public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 2131361911;
    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 2131361909;
    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 2131361889;
    public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 2131361891;
    public static final int Widget_AppCompat_Light_Base_PopupMenu = 2131361897;
    public static final int Widget_AppCompat_Light_Base_Spinner = 2131361887;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131361834;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131361836;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131361839;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131361832;
    public static final int Widget_AppCompat_ListView_DropDown = 2131361835;
    public static final int Widget_AppCompat_ListView_Menu = 2131361840;
    public static final int Widget_AppCompat_PopupMenu = 2131361838;
    public static final int Widget_AppCompat_ProgressBar = 2131361807;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131361806;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131361831;
    /**
     * These four entries take 2131361976 to 2131361979, yet their declaration order does not
     * follow those values.
     */
    public static final int Widget_RefreshActionItem = 2131361976;
    /**
     * This field is declared blank final and assigned only in the static block below, so unlike
     * its neighbours it is not a compile-time constant. It is read at run time and cannot be used
     * as a switch case label.
     */
    public static final int Widget_RefreshActionItem_Dark;
    public static final int Widget_RefreshActionItem_Light = 2131361978;
    public static final int Widget_RefreshActionItem_TextAppearance = 2131361977;

    static {
        // Java sets this value during class initialisation; a read that happens earlier in that
        // same initialisation would see 0.
        Widget_RefreshActionItem_Dark = 2131361979;
    }
}
