/**
 * Stand-in for Shield's BaseViewCell: a section cell with the optional parts the cell manager
 * asks every cell for, each off or unset until the cell overrides it: section headers and
 * footers, the section's gap heights (dp, below zero for the theme's), divider switches (all
 * lines on, MIDDLE rows), the load state (UNKNOWN, shows the rows) and a row click listener.
 */
package com.dianping.shield.viewcell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dianping.agentsdk.framework.CellStatus;
import com.dianping.agentsdk.framework.DividerInterface;
import com.dianping.agentsdk.framework.SectionCellInterface;

public abstract class BaseViewCell implements SectionCellInterface, DividerInterface, CellStatus {
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public BaseViewCell(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int section, int row);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public boolean hasHeaderForSection(int section) {
        return false;
    }

    public View onCreateHeaderView(ViewGroup parent, int headerViewType) {
        return null;
    }

    public void updateHeaderView(View view, int section, ViewGroup parent) {
    }

    public boolean hasFooterForSection(int section) {
        return false;
    }

    public View onCreateFooterView(ViewGroup parent, int footerViewType) {
        return null;
    }

    public float getSectionHeaderHeight(int section) {
        return -1;
    }

    public float getSectionFooterHeight(int section) {
        return -1;
    }

    @Override
    public boolean showDivider(int section, int row) {
        return true;
    }

    @Override
    public ShowType dividerShowType(int section) {
        return ShowType.MIDDLE;
    }

    @Override
    public int dividerOffset(int section, int row) {
        return -1;
    }

    @Override
    public boolean hasTopDividerForHeader(int section) {
        return true;
    }

    @Override
    public boolean hasBottomDividerForHeader(int section) {
        return true;
    }

    @Override
    public boolean hasBottomDividerForFooter(int section) {
        return true;
    }

    @Override
    public LoadingStatus loadingStatus() {
        return LoadingStatus.UNKNOWN;
    }

    @Override
    public View emptyView() {
        return null;
    }

    @Override
    public View loadingFailedView() {
        return null;
    }
}
