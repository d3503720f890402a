/*
 * Holds a set of public static int arrays, one per named group, with no methods that read or
 * combine them. Each array is a standalone constant table. Every array is in strictly ascending
 * order, so no value repeats within one array. Where an array mixes values beginning 168 with
 * values beginning 213, the 168 values always come first. Many values recur across arrays, and
 * each array holds its own copy of them.
 */
package com.gardenia.monitor_collector;

/**
 * The final keyword on each array field fixes only the reference, so writing into an element
 * changes that array for every reader in the process.
 */
public final class styleable {
    /**
     * Twenty-nine values. Ten of them (2130968585, 2130968586, 2130969080 through 2130969084,
     * 2130969537, 2130969967 and 2130970049) also appear in Toolbar, and five also appear in
     * ActionMode, so editing a value here leaves its copies in those arrays unchanged.
     */
    public static final int[] ActionBar = {
            2130968585, 
            2130968586, 
            2130968602, 
            2130968772, 
            2130968781, 
            2130968782, 
            2130969080, 
            2130969081, 
            2130969082, 
            2130969083, 
            2130969084, 
            2130969186, 
            2130969205, 
            2130969206, 
            2130969246, 
            2130969344, 
            2130969351, 
            2130969364, 
            2130969370, 
            2130969387, 
            2130969422, 
            2130969537, 
            2130969614, 
            2130969673, 
            2130969674, 
            2130969967, 
            2130969970, 
            2130970049, 
            2130970062
    };
    /**
     * Its single entry, 16842931, is the same value that opens LinearLayoutCompat_Layout and
     * CoordinatorLayout_Layout at index 0.
     */
    public static final int[] ActionBarLayout = {
            16842931
    };
    /**
     * Its single entry, 16843071, is not found in any other array here.
     */
    public static final int[] ActionMenuItemView = {
            16843071
    };
    /**
     * Six values, five of which (all but 2130969031) also sit in ActionBar; its index 0,
     * 2130968772, is ActionBar's index 3.
     */
    public static final int[] ActionMode = {
            2130968772, 
            2130968781, 
            2130969031, 
            2130969344, 
            2130969970, 
            2130970062
    };
    /**
     * Two values, neither shared with another array.
     */
    public static final int[] ActivityChooserView = {
            2130969265, 
            2130969391
    };
    /**
     * Eight values; the first, 16842994, is also index 1 of ViewStubCompat.
     */
    public static final int[] AlertDialog = {
            16842994, 
            2130968849, 
            2130968850, 
            2130969526, 
            2130969527, 
            2130969612, 
            2130969824, 
            2130969826
    };
    /**
     * Holds exactly the same six values in the same order as StateListDrawable, so a given
     * position yields the same value in both arrays.
     */
    public static final int[] AnimatedStateListDrawableCompat = {
            16843036, 
            16843156, 
            16843157, 
            16843158, 
            16843532, 
            16843533
    };
    /**
     * 16843161 at index 1 is also the only entry of StateListDrawableItem and index 0 of
     * AnimatedStateListDrawableTransition. 16842960 at index 0 recurs in MenuGroup, MenuItem and
     * ViewStubCompat.
     */
    public static final int[] AnimatedStateListDrawableItem = {
            16842960, 
            16843161
    };
    /**
     * Four values; the last three, 16843849 to 16843851, are consecutive and appear in no other
     * array.
     */
    public static final int[] AnimatedStateListDrawableTransition = {
            16843161, 
            16843849, 
            16843850, 
            16843851
    };
    /**
     * Four values, with only 16843033 from the lower range; 2130970047 and 2130970048 sit just
     * above AppCompatSeekBar's run 2130970044 to 2130970046.
     */
    public static final int[] AppCompatImageView = {
            16843033, 
            2130969303, 
            2130970047, 
            2130970048
    };
    /**
     * 16843074 at index 0 is also index 2 of SwitchCompat.
     */
    public static final int[] AppCompatSeekBar = {
            16843074, 
            2130970044, 
            2130970045, 
            2130970046
    };
    /**
     * Seven values, all from the lower range; index 0, 16842804, is also index 0 of
     * AppCompatTextView.
     */
    public static final int[] AppCompatTextHelper = {
            16842804, 
            16843117, 
            16843118, 
            16843119, 
            16843120, 
            16843666, 
            16843667
    };
    /**
     * Twenty-one values. Indices 1 to 4 (2130968590, 2130968594, 2130968598, 2130968605) equal
     * TextAppearance's indices 12 to 15, and 2130968590 is also in FontFamilyFont.
     */
    public static final int[] AppCompatTextView = {
            16842804, 
            2130968590, 
            2130968594, 
            2130968598, 
            2130968605, 
            2130968765, 
            2130968766, 
            2130968767, 
            2130968768, 
            2130968769, 
            2130969228, 
            2130969229, 
            2130969230, 
            2130969231, 
            2130969233, 
            2130969234, 
            2130969235, 
            2130969236, 
            2130969289, 
            2130969445, 
            2130969514
    };
    /**
     * The largest table, with 125 values: two from the lower range at indices 0 and 1, then 123
     * from the upper range. Many of these fall in runs of consecutive numbers, such as 2130968699
     * through 2130968710.
     */
    public static final int[] AppCompatTheme = {
            16842839, 
            16842926, 
            2130968599, 
            2130968602, 
            2130968606, 
            2130968632, 
            2130968662, 
            2130968699, 
            2130968700, 
            2130968701, 
            2130968702, 
            2130968703, 
            2130968704, 
            2130968705, 
            2130968706, 
            2130968707, 
            2130968708, 
            2130968709, 
            2130968710, 
            2130968712, 
            2130968713, 
            2130968714, 
            2130968715, 
            2130968716, 
            2130968717, 
            2130968718, 
            2130968719, 
            2130968720, 
            2130968721, 
            2130968722, 
            2130968723, 
            2130968724, 
            2130968725, 
            2130968726, 
            2130968727, 
            2130968731, 
            2130968733, 
            2130968734, 
            2130968737, 
            2130968738, 
            2130968764, 
            2130968827, 
            2130968842, 
            2130968843, 
            2130968844, 
            2130968845, 
            2130968846, 
            2130968851, 
            2130968852, 
            2130968913, 
            2130968921, 
            2130969040, 
            2130969041, 
            2130969042, 
            2130969043, 
            2130969044, 
            2130969045, 
            2130969047, 
            2130969060, 
            2130969095, 
            2130969201, 
            2130969202, 
            2130969203, 
            2130969211, 
            2130969220, 
            2130969238, 
            2130969239, 
            2130969242, 
            2130969243, 
            2130969244, 
            2130969386, 
            2130969520, 
            2130969522, 
            2130969524, 
            2130969525, 
            2130969528, 
            2130969529, 
            2130969530, 
            2130969531, 
            2130969532, 
            2130969533, 
            2130969534, 
            2130969535, 
            2130969536, 
            2130969634, 
            2130969635, 
            2130969636, 
            2130969660, 
            2130969661, 
            2130969724, 
            2130969731, 
            2130969732, 
            2130969733, 
            2130969793, 
            2130969794, 
            2130969795, 
            2130969796, 
            2130969855, 
            2130969856, 
            2130969978, 
            2130970012, 
            2130970014, 
            2130970015, 
            2130970016, 
            2130970018, 
            2130970019, 
            2130970020, 
            2130970021, 
            2130970024, 
            2130970025, 
            2130970065, 
            2130970066, 
            2130970067, 
            2130970068, 
            2130970141, 
            2130970165, 
            2130970166, 
            2130970167, 
            2130970168, 
            2130970169, 
            2130970170, 
            2130970171, 
            2130970172, 
            2130970173, 
            2130970174
    };
    /**
     * Its single entry is not shared with any other array.
     */
    public static final int[] ButtonBarLayout = {
            2130968745
    };
    /**
     * Its index 0, 16843173, is also index 0 of GradientColorItem.
     */
    public static final int[] ColorStateListItem = {
            16843173, 
            16843551, 
            2130968746
    };
    /**
     * Four values; 2130968853 and 2130968854 are consecutive, and 2130968847 lies just below
     * AlertDialog's 2130968849 and 2130968850.
     */
    public static final int[] CompoundButton = {
            16843015, 
            2130968847, 
            2130968853, 
            2130968854
    };
    /**
     * Two values, neither of which appears in CoordinatorLayout_Layout below.
     */
    public static final int[] CoordinatorLayout = {
            2130969441, 
            2130969937
    };
    /**
     * Seven values, opening with the shared 16842931 and followed by six from the upper range.
     */
    public static final int[] CoordinatorLayout_Layout = {
            16842931, 
            2130968634, 
            2130969451, 
            2130969452, 
            2130969479, 
            2130969491, 
            2130969493
    };
    /**
     * Eight values, all from the upper range.
     */
    public static final int[] DrawerArrowToggle = {
            2130968761, 
            2130968762, 
            2130968789, 
            2130969039, 
            2130969232, 
            2130969326, 
            2130969854, 
            2130970033
    };
    /**
     * Six consecutive values, 2130969315 through 2130969320. FontFamilyFont holds the neighbours
     * 2130969314, 2130969321 and 2130969322, but none of these six.
     */
    public static final int[] FontFamily = {
            2130969315, 
            2130969316, 
            2130969317, 
            2130969318, 
            2130969319, 
            2130969320
    };
    /**
     * Ten values: five from the lower range, then five from the upper. 2130968590 here is also
     * index 1 of AppCompatTextView and index 12 of TextAppearance.
     */
    public static final int[] FontFamilyFont = {
            16844082, 
            16844083, 
            16844095, 
            16844143, 
            16844144, 
            2130968590, 
            2130969314, 
            2130969321, 
            2130969322, 
            2130970089
    };
    /**
     * Twelve values, all from the lower range, ending in the run 16844048 to 16844051;
     * GradientColorItem's 16844052 continues that run.
     */
    public static final int[] GradientColor = {
            16843165, 
            16843166, 
            16843169, 
            16843170, 
            16843171, 
            16843172, 
            16843265, 
            16843275, 
            16844048, 
            16844049, 
            16844050, 
            16844051
    };
    public static final int[] GradientColorItem = {
            16843173, 
            16844052
    };
    /**
     * Nine values; index 0, 16842927, equals Toolbar's index 0, and 2130969206 also appears in
     * ActionBar.
     */
    public static final int[] LinearLayoutCompat = {
            16842927, 
            16842948, 
            16843046, 
            16843047, 
            16843048, 
            2130969206, 
            2130969213, 
            2130969587, 
            2130969820
    };
    /**
     * Four values, all from the lower range, beginning with the shared 16842931.
     */
    public static final int[] LinearLayoutCompat_Layout = {
            16842931, 
            16842996, 
            16842997, 
            16843137
    };
    public static final int[] ListPopupWindow = {
            16843436, 
            16843437
    };
    /**
     * Six values; five of them are also in MenuItem, while 16843232 is found only here.
     */
    public static final int[] MenuGroup = {
            16842766, 
            16842960, 
            16843156, 
            16843230, 
            16843231, 
            16843232
    };
    /**
     * Twenty-three values: thirteen from the lower range, then ten from the upper.
     */
    public static final int[] MenuItem = {
            16842754, 
            16842766, 
            16842960, 
            16843014, 
            16843156, 
            16843230, 
            16843231, 
            16843233, 
            16843234, 
            16843235, 
            16843236, 
            16843237, 
            16843375, 
            2130968711, 
            2130968728, 
            2130968730, 
            2130968748, 
            2130969079, 
            2130969378, 
            2130969379, 
            2130969618, 
            2130969816, 
            2130970070
    };
    /**
     * Nine values; 16842926 at index 0 is also index 1 of AppCompatTheme.
     */
    public static final int[] MenuView = {
            16842926, 
            16843052, 
            16843053, 
            16843054, 
            16843055, 
            16843056, 
            16843057, 
            2130969666, 
            2130969965
    };
    /**
     * 16843126 at index 0 is shared with Spinner, where it sits at index 1.
     */
    public static final int[] PopupWindow = {
            16843126, 
            16843465, 
            2130968667
    };
    public static final int[] PopupWindowBackgroundState = {
            2130969931
    };
    public static final int[] RecycleListView = {
            2130969627, 
            2130969633
    };
    /**
     * Seventeen values; index 0, 16842970, is also index 1 of View.
     */
    public static final int[] SearchView = {
            16842970, 
            16843039, 
            16843296, 
            16843364, 
            2130969024, 
            2130969072, 
            2130969196, 
            2130969328, 
            2130969384, 
            2130969447, 
            2130969722, 
            2130969723, 
            2130969791, 
            2130969792, 
            2130969966, 
            2130969975, 
            2130970144
    };
    /**
     * Five values; the last, 2130968585, is index 0 of ActionBar and index 2 of Toolbar.
     */
    public static final int[] Spinner = {
            16842930, 
            16843126, 
            16843131, 
            16843362, 
            2130968585
    };
    /**
     * The same six values as AnimatedStateListDrawableCompat; editing either array leaves the
     * other unchanged.
     */
    public static final int[] StateListDrawable = {
            16843036, 
            16843156, 
            16843157, 
            16843158, 
            16843532, 
            16843533
    };
    public static final int[] StateListDrawableItem = {
            16843161
    };
    /**
     * Fourteen values: three from the lower range, then eleven from the upper.
     */
    public static final int[] SwitchCompat = {
            16843044, 
            16843045, 
            16843074, 
            2130969823, 
            2130969857, 
            2130969976, 
            2130969977, 
            2130969979, 
            2130970037, 
            2130970038, 
            2130970039, 
            2130970074, 
            2130970079, 
            2130970080
    };
    /**
     * Sixteen values: twelve from the lower range at indices 0 to 11, then four from the upper
     * range at 12 to 15.
     */
    public static final int[] TextAppearance = {
            16842901, 
            16842902, 
            16842903, 
            16842904, 
            16842906, 
            16842907, 
            16843105, 
            16843106, 
            16843107, 
            16843108, 
            16843692, 
            16844165, 
            2130968590, 
            2130968594, 
            2130968598, 
            2130968605
    };
    /**
     * Thirty values, the most of any array after AppCompatTheme: two from the lower range open it,
     * then twenty-eight from the upper.
     */
    public static final int[] Toolbar = {
            16842927, 
            16843072, 
            2130968585, 
            2130968586, 
            2130968611, 
            2130968628, 
            2130968848, 
            2130969032, 
            2130969033, 
            2130969080, 
            2130969081, 
            2130969082, 
            2130969083, 
            2130969084, 
            2130969537, 
            2130969538, 
            2130969575, 
            2130969588, 
            2130969613, 
            2130969967, 
            2130969968, 
            2130969969, 
            2130970049, 
            2130970055, 
            2130970056, 
            2130970057, 
            2130970058, 
            2130970059, 
            2130970060, 
            2130970061
    };
    /**
     * Five values; 16842752 at index 0 is the smallest value in any array here.
     */
    public static final int[] View = {
            16842752, 
            16842970, 
            2130968584, 
            2130969629, 
            2130969632
    };
    /**
     * Three values; the upper two, 2130968784 and 2130968785, are consecutive and found in no
     * other array.
     */
    public static final int[] ViewBackgroundHelper = {
            16842964, 
            2130968784, 
            2130968785
    };
    /**
     * Three values, all from the lower range; 16842994 and 16842995 are consecutive.
     */
    public static final int[] ViewStubCompat = {
            16842960, 
            16842994, 
            16842995
    };

    /**
     * Private and empty, so no instance can be created from outside and the arrays are reached
     * only as static fields.
     */
    private styleable() {
    }
}
