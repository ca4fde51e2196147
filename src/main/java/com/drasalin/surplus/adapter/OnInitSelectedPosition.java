/*
 * Reports, for a given position, whether that item counts as selected.
 */
package com.drasalin.surplus.adapter;

public interface OnInitSelectedPosition {
     boolean isSelectedPosition(int position);
}
