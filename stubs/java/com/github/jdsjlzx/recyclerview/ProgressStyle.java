// Small working replacement of LRecyclerView's ProgressStyle (not served): the style constant the app names.
package com.github.jdsjlzx.recyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}
