/*
 * Holds static int tables, one per named group, all filled once by the static initializer when the
 * class first loads. Each table lists its values in ascending order, with values like 16842804
 * before values like 2130968669. Many values recur across tables. For example, 2130969768 and
 * 2130969779 make up all of MaterialShape and also appear in nine other tables.
 */
package com.google.android.material;

/**
 * Has only static members and is abstract, so it is used through its fields and never instantiated
 * directly.
 */
public abstract class R$styleable
{
    /**
     * A value's position is its array index. Inserting or reordering entries shifts every later
     * index; for example, 2130969768 sits at index 24 here. final fixes only the array reference,
     * and the elements can still be written.
     */
    public static final int[] BottomSheetBehavior_Layout;
    public static final int[] Carousel;
    public static final int[] Chip;
    public static final int[] ClockFaceView;
    public static final int[] ClockHandView;
    public static final int[] ExtendedFloatingActionButton_Behavior_Layout;
    public static final int[] FloatingActionButton_Behavior_Layout;
    public static final int[] FocusRingDrawable;
    public static final int[] ForegroundLinearLayout;
    public static final int[] MaterialAutoCompleteTextView;
    public static final int[] MaterialButton;
    public static final int[] MaterialButtonGroup;
    public static final int[] MaterialButtonGroup_Layout;
    public static final int[] MaterialButtonToggleGroup;
    public static final int[] MaterialCalendar;
    public static final int[] MaterialCalendarItem;
    public static final int[] MaterialCheckBox;
    public static final int[] MaterialDivider;
    public static final int[] MaterialRadioButton;
    public static final int[] MaterialShape;
    public static final int[] MaterialSpring;
    public static final int[] MaterialTextAppearance;
    public static final int[] MaterialTextView;
    public static final int[] MaterialToolbar;
    public static final int[] RadialViewGroup;
    public static final int[] ScrollingViewBehavior_Layout;
    public static final int[] ShapeAppearance;
    public static final int[] SideSheetBehavior_Layout;
    public static final int[] SnackbarLayout;
    public static final int[] StateListSizeChange;
    public static final int[] TextInputEditText;
    public static final int[] TextInputLayout;
    public static final int[] ThemeEnforcement;

    static {
        // Going through a local variable has the same effect as assigning the field directly. Each
        // final field must be assigned exactly once in this block, or the class will not compile.
        final int[] bottomSheetBehavior_Layout = { 16843039, 16843040, 16843840, 2130968669, 2130968695, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968706, 2130968707, 2130968708, 2130968709, 2130969209, 2130969457, 2130969458, 2130969459, 2130969650, 2130969652, 2130969653, 2130969657, 2130969768, 2130969779, 2130969791 };
        BottomSheetBehavior_Layout = bottomSheetBehavior_Layout;
        // Holds eleven consecutive values, 2130968760 through 2130968770, with no gaps.
        Carousel = new int[] { 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770 };
        // The eight smaller values sit at indices 0 to 7, so 2130968780 is at index 8.
        final int[] chip = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 16844144, 2130968780, 2130968781, 2130968785, 2130968786, 2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968804, 2130968805, 2130968806, 2130968808, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130969074, 2130969200, 2130969235, 2130969255, 2130969260, 2130969734, 2130969768, 2130969779, 2130969797, 2130970002, 2130970017 };
        Chip = chip;
        ClockFaceView = new int[] { 2130968820, 2130968823 };
        // 2130969493 at index 1 is also the only entry of RadialViewGroup.
        ClockHandView = new int[] { 2130968821, 2130969493, 2130969766 };
        FloatingActionButton_Behavior_Layout = new int[] { 2130968696 };
        // Index 0 equals the single entry of FloatingActionButton_Behavior_Layout, and 2130968697
        // is added at index 1.
        ExtendedFloatingActionButton_Behavior_Layout = new int[] { 2130968696, 2130968697 };
        // Holds nine consecutive values, 2130969180 through 2130969188.
        FocusRingDrawable = new int[] { 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188 };
        ForegroundLinearLayout = new int[] { 16843017, 16843264, 2130969204 };
        MaterialAutoCompleteTextView = new int[] { 16843296, 16843916, 2130969044, 2130969816, 2130969817, 2130969818, 2130969819 };
        MaterialButton = new int[] { 16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670, 2130968967, 2130969052, 2130969254, 2130969256, 2130969258, 2130969259, 2130969261, 2130969262, 2130969641, 2130969734, 2130969758, 2130969759, 2130969760, 2130969761, 2130969768, 2130969779, 2130969879, 2130969880, 2130970070 };
        MaterialButtonGroup = new int[] { 16842766, 16843027, 2130968747, 2130969287, 2130969642, 2130969646, 2130969768, 2130969779 };
        MaterialButtonGroup_Layout = new int[] { 2130969410, 2130969411 };
        // Starts with the same two values as MaterialButtonGroup but differs at index 2, with
        // 2130968778 in place of 2130968747.
        MaterialButtonToggleGroup = new int[] { 16842766, 16843027, 2130968778, 2130969287, 2130969765, 2130969768, 2130969779, 2130969822 };
        MaterialCalendar = new int[] { 16843277, 2130968669, 2130968997, 2130968998, 2130968999, 2130969000, 2130969628, 2130969712, 2130970169, 2130970170, 2130970171 };
        // Its first four values, 16843191 to 16843194, also fill indices 2 to 5 of MaterialButton.
        MaterialCalendarItem = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969296, 2130969310, 2130969311, 2130969318, 2130969319, 2130969324 };
        MaterialCheckBox = new int[] { 16843015, 2130968739, 2130968741, 2130968743, 2130968744, 2130968750, 2130968771, 2130968787, 2130969076, 2130969083, 2130969734, 2130970125 };
        MaterialDivider = new int[] { 2130969016, 2130969018, 2130969019, 2130969021, 2130969339 };
        // All three values also occur in MaterialCheckBox, at indices 5, 10 and 11.
        MaterialRadioButton = new int[] { 2130968750, 2130969734, 2130970125 };
        MaterialShape = new int[] { 2130969768, 2130969779 };
        MaterialSpring = new int[] { 2130968994, 2130969878 };
        MaterialTextAppearance = new int[] { 16843958, 16844144, 16844159, 2130969200, 2130969420 };
        // Shares 16844159 and 2130969420 with MaterialTextAppearance but adds 16842804 at index 0.
        MaterialTextView = new int[] { 16842804, 16844159, 2130969420 };
        MaterialToolbar = new int[] { 2130969452, 2130969454, 2130969622, 2130969768, 2130969779, 2130969889, 2130970055 };
        RadialViewGroup = new int[] { 2130969493 };
        ScrollingViewBehavior_Layout = new int[] { 2130968705 };
        // Runs from 2130968962 to 2130968972 but skips 2130968967, which appears in MaterialButton
        // instead.
        ShapeAppearance = new int[] { 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972 };
        // The first four values match indices 0 to 3 of BottomSheetBehavior_Layout.
        SideSheetBehavior_Layout = new int[] { 16843039, 16843040, 16843840, 2130968669, 2130968698, 2130968961, 2130969768, 2130969779 };
        SnackbarLayout = new int[] { 16843039, 2130968613, 2130968637, 2130968666, 2130968669, 2130968670, 2130969052, 2130969522, 2130969768, 2130969779 };
        // With a single entry, index 0 is the only valid index; any other index throws
        // ArrayIndexOutOfBoundsException.
        StateListSizeChange = new int[] { 2130970154 };
        TextInputEditText = new int[] { 2130970007 };
        // The largest table, with 75 values; the seven smaller ones fill indices 0 to 6.
        TextInputLayout = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968981, 2130968982, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969084, 2130969085, 2130969094, 2130969230, 2130969231, 2130969232, 2130969233, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969676, 2130969677, 2130969678, 2130969695, 2130969696, 2130969697, 2130969768, 2130969779, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969896, 2130969897, 2130969898 };
        // Starts with 16842804, which is also index 0 of Chip and MaterialTextView.
        ThemeEnforcement = new int[] { 16842804, 2130969072, 2130969073 };
    }
}
