/*
 * Holds static integer arrays of identifiers, one array per styleable name, where each array is an
 * ordered list and an entry is addressed by its position. Every array is assigned once at class
 * load, and the private constructor means the class has no instances.
 */
package com.ss.android.lark.fastqrcode;

public final class styleable {
    /**
     * An empty array declares no identifiers, so any index into it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ActionBar = new int[0];
    /**
     * A one-element array like this holds its only identifier at index 0.
     */
    public static final int[] ActionBarLayout = {16842931};
    public static final int[] ActionMenuItemView = {16843071};
    /**
     * Every multi-element array here lists its values in ascending numeric order, so position
     * follows value order.
     */
    public static final int[] ActionMode = {2130968772, 2130968781, 2130969031, 2130969344, 2130969970, 2130970062};
    public static final int[] ActivityChooserView = {2130969265, 2130969391};
    public static final int[] AlertDialog = new int[0];
    public static final int[] AppCompatImageView = {16843033, 2130969303, 2130970047, 2130970048};
    public static final int[] AppCompatSeekBar = {16843074, 2130970044, 2130970045, 2130970046};
    public static final int[] AppCompatTextHelper = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] AppCompatTextView = new int[0];
    public static final int[] AppCompatTheme = new int[0];
    public static final int[] ButtonBarLayout = {2130968745};
    public static final int[] ColorStateListItem = {16843173, 16843551, 2130968746};
    public static final int[] CompoundButton = {16843015, 2130968847, 2130968853, 2130968854};
    /**
     * Holds 31 consecutive identifiers, so an entry's index equals its value minus 2130969691; for
     * example, 2130969700 sits at index 9.
     */
    public static final int[] DefaultScanBoxView = {2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721};
    public static final int[] DrawerArrowToggle = new int[0];
    public static final int[] FontFamily = {2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320};
    public static final int[] FontFamilyFont = new int[0];
    public static final int[] LinearLayoutCompat = new int[0];
    /**
     * Index 0 holds the same value as the single entry of ActionBarLayout, which shows the same
     * identifier can appear in more than one array.
     */
    public static final int[] LinearLayoutCompat_Layout = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ListPopupWindow = {16843436, 16843437};
    public static final int[] MenuGroup = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] MenuItem = new int[0];
    public static final int[] MenuView = new int[0];
    /**
     * 16843126 also appears in Spinner, at index 1 there and index 0 here.
     */
    public static final int[] PopupWindow = {16843126, 16843465, 2130968667};
    public static final int[] PopupWindowBackgroundState = {2130969931};
    public static final int[] QRCodeView = {2130969787};
    public static final int[] RecycleListView = {2130969627, 2130969633};
    public static final int[] SearchView = new int[0];
    public static final int[] Spinner = {16842930, 16843126, 16843131, 16843362, 2130968585};
    public static final int[] SwitchCompat = new int[0];
    public static final int[] TextAppearance = new int[0];
    public static final int[] Toolbar = new int[0];
    public static final int[] View = {16842752, 16842970, 2130968584, 2130969629, 2130969632};
    public static final int[] ViewBackgroundHelper = {16842964, 2130968784, 2130968785};
    /**
     * 16842960 is shared with MenuGroup, where it sits at index 1 rather than index 0.
     */
    public static final int[] ViewStubCompat = {16842960, 16842994, 16842995};

    /**
     * The private constructor keeps the class a pure constant holder.
     */
    private styleable() {
    }
}
