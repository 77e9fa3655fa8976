// Stand-in for HeaderListView's SectionAdapter (com.applidium.headerlistview), written for this project.
package com.applidium.headerlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays sections out as list positions: each section's header (when it has one) followed by its
 * rows. Headers (view type 0) and rows (view type 1) are recycled separately.
 */
public abstract class SectionAdapter extends BaseAdapter {
    private static final int HEADER = 0, ROW = 1;

    public abstract int numberOfSections();

    public abstract int numberOfRows(int section);

    public abstract View getRowView(int section, int row, View convertView, ViewGroup parent);

    public abstract Object getRowItem(int section, int row);

    public boolean hasSectionHeaderView(int section) {
        return false;
    }

    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        return null;
    }

    /** {section, row} of a list position; row is -1 for a section header. */
    private int[] locate(int position) {
        int left = position;
        for (int section = 0; section < numberOfSections(); section++) {
            if (hasSectionHeaderView(section)) {
                if (left == 0) return new int[]{section, -1};
                left--;
            }
            int rows = numberOfRows(section);
            if (left < rows) return new int[]{section, left};
            left -= rows;
        }
        throw new IndexOutOfBoundsException("No list position " + position);
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < numberOfSections(); section++) {
            count += numberOfRows(section) + (hasSectionHeaderView(section) ? 1 : 0);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? null : getRowItem(at[0], at[1]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? HEADER : ROW;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        return at[1] < 0 ? getSectionHeaderView(at[0], convertView, parent)
                : getRowView(at[0], at[1], convertView, parent);
    }
}
