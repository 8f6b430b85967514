package com.example.zzproduct.utils;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

/**
 * Places children left to right, wrapping to a new line; the layout is ChipsLayoutManager's.
 */
public class AutoLineFeedLayoutManager extends ChipsLayoutManager {
}
