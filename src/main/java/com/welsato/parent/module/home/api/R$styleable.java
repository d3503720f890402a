/*
 * Arrays of attribute resource IDs, one per widget or drawable type, in the form passed as the
 * attrs argument to obtainStyledAttributes. The position of each ID in an array sets the index of
 * that attribute in the returned TypedArray, so reordering entries shifts every index read after
 * it. The class is static-only.
 */
package com.welsato.parent.module.home.api;

public final class R$styleable {

    /**
     * Empty arrays request no attributes, so a TypedArray built from them has nothing to read.
     */
    public static final int[] ActionBar = new int[0];

    public static final int[] ActionBarLayout = new int[]{16842931};

    public static final int[] ActionMenuItemView = new int[]{16843071};

    public static final int[] ActionMenuView = new int[0];

    public static final int[] ActionMode =
            new int[]{2130968772, 2130968781, 2130969031, 2130969344, 2130969970, 2130970062};

    public static final int[] ActivityChooserView = new int[]{2130969265, 2130969391};

    public static final int[] AlertDialog = new int[0];

    /**
     * Holds the same six values in the same order as StateListDrawable, so both read their
     * attributes at matching indices.
     */
    public static final int[] AnimatedStateListDrawableCompat =
            new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] AnimatedStateListDrawableItem = new int[]{16842960, 16843161};

    public static final int[] AnimatedStateListDrawableTransition =
            new int[]{16843161, 16843849, 16843850, 16843851};

    public static final int[] AppCompatImageView =
            new int[]{16843033, 2130969303, 2130970047, 2130970048};

    public static final int[] AppCompatSeekBar =
            new int[]{16843074, 2130970044, 2130970045, 2130970046};

    public static final int[] AppCompatTextHelper =
            new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    public static final int[] AppCompatTextView = new int[0];

    public static final int[] AppCompatTheme = new int[0];

    public static final int[] ButtonBarLayout = new int[]{2130968745};

    /**
     * Shares its first value with GradientColorItem, so that attribute sits at index 0 in both.
     */
    public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 2130968746};

    public static final int[] CompoundButton =
            new int[]{16843015, 2130968847, 2130968853, 2130968854};

    public static final int[] CoordinatorLayout = new int[]{2130969441, 2130969937};

    /**
     * Its first entry matches the first entries of ActionBarLayout and LinearLayoutCompat_Layout.
     */
    public static final int[] CoordinatorLayout_Layout = new int[]{16842931, 2130968634, 2130969451,
                                                                   2130969452, 2130969479,
                                                                   2130969491, 2130969493};

    public static final int[] DrawerArrowToggle = new int[0];

    public static final int[] FontFamily = new int[]{2130969315, 2130969316, 2130969317, 2130969318,
                                                     2130969319, 2130969320};

    public static final int[] FontFamilyFont = new int[0];

    public static final int[] GradientColor = new int[0];

    public static final int[] GradientColorItem = new int[]{16843173, 16844052};

    public static final int[] LinearLayoutCompat = new int[0];

    public static final int[] LinearLayoutCompat_Layout =
            new int[]{16842931, 16842996, 16842997, 16843137};

    public static final int[] ListPopupWindow = new int[]{16843436, 16843437};

    public static final int[] MenuGroup = new int[]{16842766, 16842960, 16843156, 16843230, 16843231,
                                                    16843232};

    public static final int[] MenuItem = new int[0];

    public static final int[] MenuView = new int[0];

    public static final int[] PopupWindow = new int[]{16843126, 16843465, 2130968667};

    public static final int[] PopupWindowBackgroundState = new int[]{2130969931};

    public static final int[] RecycleListView = new int[]{2130969627, 2130969633};

    public static final int[] SearchView = new int[0];

    public static final int[] Spinner = new int[]{16842930, 16843126, 16843131, 16843362, 2130968585};

    public static final int[] StateListDrawable = new int[]{16843036, 16843156, 16843157, 16843158,
                                                            16843532, 16843533};

    public static final int[] StateListDrawableItem = new int[]{16843161};

    public static final int[] SwitchCompat = new int[0];

    public static final int[] TextAppearance = new int[0];

    public static final int[] Toolbar = new int[0];

    /**
     * final fixes only the array reference; its elements can still be written, and a write would
     * change them for every reader.
     */
    public static final int[] View =
            new int[]{16842752, 16842970, 2130968584, 2130969629, 2130969632};

    public static final int[] ViewBackgroundHelper =
            new int[]{16842964, 2130968784, 2130968785};

    public static final int[] ViewStubCompat = new int[]{16842960, 16842994, 16842995};

    /**
     * The private constructor blocks instantiation, so only the static arrays are used.
     */
    private R$styleable() {
    }
}
