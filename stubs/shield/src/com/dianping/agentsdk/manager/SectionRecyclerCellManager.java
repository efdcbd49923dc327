/**
 * Stand-in for Shield's SectionRecyclerCellManager: lays out the cells of the page's agents in one
 * RecyclerView. Agents come in config order; each cell gives its sections in order, and each
 * section is its header, its rows and its footer. A cell whose load state is EMPTY or FAILED shows
 * only its empty or failed view. Each section gets the gaps above and below it (the project's
 * HeaderGapProcessor and FooterGapProcessor) and the divider lines the cell asks for. An agent's
 * update rebinds only its own items when their number stays the same. Rows coming on and off
 * screen are reported to CellMoveStatusInterface cells (through DisplayNodeRowAppearanceProcessor),
 * to ViewAttachDetachInterface cells, and, once exposure is started, to CellExposedInterface cells.
 * A row of a TopPositionInterface cell stays drawn at the top of the list once scrolled above it,
 * until the next such row takes its place.
 */
package com.dianping.agentsdk.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dianping.agentsdk.framework.AgentInterface;
import com.dianping.agentsdk.framework.CellManagerInterface;
import com.dianping.agentsdk.framework.CellStatus;
import com.dianping.agentsdk.framework.DividerInterface;
import com.dianping.agentsdk.framework.SectionCellInterface;
import com.dianping.agentsdk.framework.UpdateAgentType;
import com.dianping.agentsdk.framework.ViewUtils;
import com.dianping.shield.bridge.feature.ShieldGlobalFeatureInterface;
import com.dianping.shield.entity.CellType;
import com.dianping.shield.entity.ExposeAction;
import com.dianping.shield.entity.ExposeScope;
import com.dianping.shield.entity.PageDividerThemeParams;
import com.dianping.shield.entity.ScrollDirection;
import com.dianping.shield.feature.CellExposedInterface;
import com.dianping.shield.feature.CellMoveStatusInterface;
import com.dianping.shield.feature.TopPositionInterface;
import com.dianping.shield.node.DividerThemePackage;
import com.dianping.shield.node.PositionType;
import com.dianping.shield.node.cellnode.AttachStatus;
import com.dianping.shield.node.cellnode.AttachStatusChangeListener;
import com.dianping.shield.node.cellnode.DividerConfigInfo;
import com.dianping.shield.node.cellnode.RangeAppearStateManager;
import com.dianping.shield.node.cellnode.ShieldDisplayNode;
import com.dianping.shield.node.cellnode.ShieldRow;
import com.dianping.shield.node.cellnode.ShieldSection;
import com.dianping.shield.node.cellnode.ViewAttachDetachInterface;
import com.dianping.shield.node.processor.Processor;
import com.dianping.shield.node.processor.impl.displaynode.DisplayNodeRowAppearanceProcessor;
import com.dianping.shield.node.processor.impl.divider.FooterGapProcessor;
import com.dianping.shield.node.processor.impl.divider.HeaderGapProcessor;
import com.dianping.shield.node.useritem.ViewItem;
import com.dianping.shield.viewcell.BaseViewCell;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class SectionRecyclerCellManager implements CellManagerInterface<RecyclerView>, ShieldGlobalFeatureInterface {
    protected final Context context;
    private final DividerThemePackage theme = new DividerThemePackage();
    private final List<Processor> gapProcessors;
    private final Processor appearanceProcessor = new DisplayNodeRowAppearanceProcessor();
    private final ArrayList<AgentInterface> agents = new ArrayList<>();
    private final HashSet<AgentInterface> removedAgents = new HashSet<>();
    private final ArrayList<ShieldDisplayNode> nodes = new ArrayList<>();
    private final ArrayList<ViewItem> viewItems = new ArrayList<>();
    private final HashMap<List<Object>, RangeAppearStateManager> appearManagers = new HashMap<>();
    private HashMap<List<Object>, ShieldDisplayNode> shownNodes = new HashMap<>();
    private LinkedHashMap<List<Object>, AttachStatus> shownStatus = new LinkedHashMap<>();
    private HashMap<List<Object>, AttachStatus> exposeStatus = new HashMap<>();
    private final HashMap<List<Object>, Runnable> exposeTasks = new HashMap<>();
    private final HashMap<List<Object>, Integer> exposeCounts = new HashMap<>();
    private final HashMap<List<Object>, Long> lastExposeTimes = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Adapter adapter = new Adapter();
    private final Decoration decoration = new Decoration();
    private boolean exposeStarted;
    private RecyclerView recyclerView;
    private List<Object> pinnedKey;
    private View pinnedView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            checkAttachStatus(dy > 0 ? ScrollDirection.UP : dy < 0 ? ScrollDirection.DOWN : ScrollDirection.STATIC);
        }
    };
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            () -> checkAttachStatus(ScrollDirection.STATIC);

    public SectionRecyclerCellManager(Context context) {
        this.context = context;
        gapProcessors = Arrays.asList(new HeaderGapProcessor(context, theme), new FooterGapProcessor(context, theme));
    }

    @Override
    public void setAgentContainerView(RecyclerView containerView) {
        if (recyclerView == containerView) return;
        if (recyclerView != null) {
            recyclerView.removeItemDecoration(decoration);
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            recyclerView.setAdapter(null);
        }
        recyclerView = containerView;
        shownNodes = new HashMap<>();
        shownStatus = new LinkedHashMap<>();
        exposeStatus = new HashMap<>();
        if (containerView.getLayoutManager() == null) {
            containerView.setLayoutManager(new LinearLayoutManager(context));
        }
        // a cell's update binds its row's one view again (a cross-fade would bind a second view)
        if (containerView.getItemAnimator() instanceof SimpleItemAnimator) ((SimpleItemAnimator) containerView.getItemAnimator()).setSupportsChangeAnimations(false);
        containerView.addItemDecoration(decoration);
        containerView.addOnScrollListener(scrollListener);
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        rebuild();
        containerView.setAdapter(adapter);
    }

    public RecyclerView getAgentContainerView() {
        return recyclerView;
    }

    @Override
    public void setAgents(List<? extends AgentInterface> agents) {
        this.agents.clear();
        this.agents.addAll(agents);
        removedAgents.clear();
        notifyCellChanged();
    }

    /** Lays out the agent's cell again, after the others if the agent is new here. */
    public void addAgentCell(AgentInterface agent) {
        if (!agents.contains(agent)) agents.add(agent);
        removedAgents.remove(agent);
        notifyCellChanged();
    }

    /** Takes the agent's cell off the page until addAgentCell. */
    public void removeAllCells(AgentInterface agent) {
        removedAgents.add(agent);
        notifyCellChanged();
    }

    public SectionCellInterface findCellForAgent(AgentInterface agent) {
        return agents.contains(agent) && !removedAgents.contains(agent) ? agent.getSectionCellInterface() : null;
    }

    @Override
    public void notifyCellChanged() {
        rebuild();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateAgentCell(AgentInterface agent) {
        int[] before = rangeOf(agent);
        int sizeBefore = nodes.size();
        rebuild();
        int[] after = rangeOf(agent);
        if (sizeBefore == nodes.size() && Arrays.equals(before, after)) {
            if (after[1] > 0) adapter.notifyItemRangeChanged(after[0], after[1]);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateAgentCell(AgentInterface agent, UpdateAgentType type, int section, int row, int count) {
        updateAgentCell(agent);
    }

    @Override
    public void callExposeAction(ExposeAction action) {
        exposeStarted = action.start;
        checkAttachStatus(ScrollDirection.STATIC);
    }

    @Override
    public void setPageDividerTheme(PageDividerThemeParams params) {
        theme.apply(params);
        notifyCellChanged();
    }

    /** The list items, in list order. */
    public List<ShieldDisplayNode> getDisplayNodes() {
        return nodes;
    }

    private int[] rangeOf(AgentInterface agent) {
        int start = -1, count = 0;
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).agent == agent) {
                if (start < 0) start = i;
                count++;
            }
        }
        return new int[]{start, count};
    }

    private void rebuild() {
        nodes.clear();
        pinnedKey = null;
        for (AgentInterface agent : agents) {
            if (removedAgents.contains(agent)) continue;
            SectionCellInterface cell = agent.getSectionCellInterface();
            if (cell != null) addCell(agent, cell);
        }
        if (!nodes.isEmpty()) {
            if (!theme.needFirstHeader) nodes.get(0).dividerInfo.headerGapHeight = 0;
            if (!theme.needLastFooter) nodes.get(nodes.size() - 1).dividerInfo.footerGapHeight = 0;
        }
    }

    private void addCell(AgentInterface agent, SectionCellInterface cell) {
        if (cell instanceof CellStatus) {
            CellStatus.LoadingStatus status = ((CellStatus) cell).loadingStatus();
            if (status == CellStatus.LoadingStatus.EMPTY || status == CellStatus.LoadingStatus.FAILED) {
                CellType type = status == CellStatus.LoadingStatus.EMPTY ? CellType.EMPTY : CellType.FAILED;
                ArrayList<ShieldDisplayNode> section = new ArrayList<>();
                section.add(new ShieldDisplayNode(agent, new ViewItem(cell, type, 0), 0, 0, new ShieldRow(new ShieldSection())));
                addSection(cell, section);
                return;
            }
        }
        BaseViewCell base = cell instanceof BaseViewCell ? (BaseViewCell) cell : null;
        for (int s = 0; s < cell.getSectionCount(); s++) {
            ShieldSection sectionNode = new ShieldSection();
            ArrayList<ShieldDisplayNode> section = new ArrayList<>();
            if (base != null) {
                sectionNode.sectionHeaderHeight = (int) base.getSectionHeaderHeight(s);
                sectionNode.sectionFooterHeight = (int) base.getSectionFooterHeight(s);
                if (base.hasHeaderForSection(s)) {
                    section.add(new ShieldDisplayNode(agent, new ViewItem(cell, CellType.HEADER, 0), s, -1, new ShieldRow(sectionNode)));
                }
            }
            for (int r = 0; r < cell.getRowCount(s); r++) {
                ShieldRow row = new ShieldRow(sectionNode);
                if (cell instanceof CellMoveStatusInterface) {
                    List<Object> key = Arrays.asList(cell, CellType.NORMAL, s, r);
                    RangeAppearStateManager manager = appearManagers.get(key);
                    if (manager == null) {
                        manager = new RangeAppearStateManager((CellMoveStatusInterface) cell, s, r);
                        appearManagers.put(key, manager);
                    }
                    row.rangeAppearStateManager = manager;
                }
                section.add(new ShieldDisplayNode(agent, new ViewItem(cell, CellType.NORMAL, cell.getViewType(s, r)), s, r, row));
            }
            if (base != null && base.hasFooterForSection(s)) {
                section.add(new ShieldDisplayNode(agent, new ViewItem(cell, CellType.FOOTER, 0), s, -1, new ShieldRow(sectionNode)));
            }
            addSection(cell, section);
        }
    }

    private void addSection(SectionCellInterface cell, List<ShieldDisplayNode> section) {
        int size = section.size();
        for (int i = 0; i < size; i++) {
            ShieldDisplayNode node = section.get(i);
            node.positionType = size == 1 ? PositionType.SINGLE
                    : i == 0 ? PositionType.FIRST : i == size - 1 ? PositionType.LAST : PositionType.MIDDLE;
            for (Processor processor : gapProcessors) {
                if (processor.handleData(node)) break;
            }
            appearanceProcessor.handleData(node.viewItem, node);
            setDividers(cell, node, i == size - 1 || section.get(i + 1).viewItem.cellType != CellType.NORMAL);
            nodes.add(node);
        }
    }

    private void setDividers(SectionCellInterface cell, ShieldDisplayNode node, boolean lastRow) {
        DividerConfigInfo info = node.dividerInfo;
        info.dividerLeftOffset = ViewUtils.dip2px(context, theme.dividerLeftOffset);
        info.dividerRightOffset = ViewUtils.dip2px(context, theme.dividerRightOffset);
        if (!(cell instanceof DividerInterface)) return;
        DividerInterface divider = (DividerInterface) cell;
        int s = node.section;
        switch (node.viewItem.cellType) {
            case HEADER:
                info.topDivider = divider.hasTopDividerForHeader(s);
                info.bottomDivider = divider.hasBottomDividerForHeader(s);
                break;
            case FOOTER:
                info.bottomDivider = divider.hasBottomDividerForFooter(s);
                break;
            case NORMAL:
                info.bottomDivider = !lastRow && divider.dividerShowType(s) == DividerInterface.ShowType.MIDDLE
                        && divider.showDivider(s, node.row);
                int offset = divider.dividerOffset(s, node.row);
                if (offset >= 0) info.dividerLeftOffset = offset;
                break;
            default:
                break;
        }
    }

    private View createView(ViewItem item, ViewGroup parent) {
        View view;
        switch (item.cellType) {
            case HEADER: view = ((BaseViewCell) item.cell).onCreateHeaderView(parent, item.viewType); break;
            case FOOTER: view = ((BaseViewCell) item.cell).onCreateFooterView(parent, item.viewType); break;
            case EMPTY: view = ((CellStatus) item.cell).emptyView(); break;
            case FAILED: view = ((CellStatus) item.cell).loadingFailedView(); break;
            default: view = item.cell.onCreateView(parent, item.viewType); break;
        }
        if (view == null) view = new View(context);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (!(lp instanceof RecyclerView.LayoutParams)) {
            view.setLayoutParams(lp instanceof ViewGroup.MarginLayoutParams
                    ? new RecyclerView.LayoutParams((ViewGroup.MarginLayoutParams) lp) : new RecyclerView.LayoutParams(lp));
        }
        return view;
    }

    private void bind(View view, ShieldDisplayNode node) {
        ViewItem item = node.viewItem;
        if (item.cellType == CellType.HEADER) {
            ((BaseViewCell) item.cell).updateHeaderView(view, node.section, recyclerView);
        } else if (item.cellType == CellType.NORMAL) {
            item.cell.updateView(view, node.section, node.row, recyclerView);
            if (item.cell instanceof BaseViewCell) {
                BaseViewCell.OnItemClickListener listener = ((BaseViewCell) item.cell).getOnItemClickListener();
                if (listener != null) {
                    int section = node.section, row = node.row;
                    view.setOnClickListener(v -> listener.onItemClick(v, section, row));
                }
            }
        }
    }

    private static List<Object> keyOf(ShieldDisplayNode node) {
        return Arrays.asList(node.viewItem.cell, node.viewItem.cellType, node.section, node.row);
    }

    private void checkAttachStatus(ScrollDirection direction) {
        if (recyclerView == null) return;
        HashMap<List<Object>, ShieldDisplayNode> nowNodes = new HashMap<>();
        LinkedHashMap<List<Object>, AttachStatus> nowStatus = new LinkedHashMap<>();
        int height = recyclerView.getHeight();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            if (position < 0 || position >= nodes.size() || child.getBottom() <= 0 || child.getTop() >= height) continue;
            ShieldDisplayNode node = nodes.get(position);
            nowNodes.put(keyOf(node), node);
            nowStatus.put(keyOf(node), child.getTop() >= 0 && child.getBottom() <= height
                    ? AttachStatus.FULLY_ATTACHED : AttachStatus.PARTLY_ATTACHED);
        }
        LinkedHashSet<List<Object>> keys = new LinkedHashSet<>(shownStatus.keySet());
        keys.addAll(nowStatus.keySet());
        for (List<Object> key : keys) {
            ShieldDisplayNode node = nowNodes.containsKey(key) ? nowNodes.get(key) : shownNodes.get(key);
            AttachStatus old = shownStatus.containsKey(key) ? shownStatus.get(key) : AttachStatus.DETACHED;
            AttachStatus now = nowStatus.containsKey(key) ? nowStatus.get(key) : AttachStatus.DETACHED;
            if (old != now && node.attachStatusChangeListenerList != null) {
                for (AttachStatusChangeListener<ShieldDisplayNode> listener : node.attachStatusChangeListenerList) {
                    listener.onAttachStatusChanged(nodes.indexOf(node), node, old, now, direction);
                }
            }
            if (exposeStarted) {
                expose(key, node, exposeStatus.containsKey(key) ? exposeStatus.get(key) : AttachStatus.DETACHED, now);
            }
        }
        shownNodes = nowNodes;
        shownStatus = nowStatus;
        if (exposeStarted) exposeStatus = new HashMap<>(nowStatus);
    }

    private void expose(List<Object> key, ShieldDisplayNode node, AttachStatus old, AttachStatus now) {
        if (node.viewItem.cellType != CellType.NORMAL || !(node.viewItem.cell instanceof CellExposedInterface)) return;
        CellExposedInterface cell = (CellExposedInterface) node.viewItem.cell;
        int section = node.section, row = node.row;
        boolean complete = cell.getExposeScope(section, row) == ExposeScope.COMPLETE;
        boolean wasIn = complete ? old == AttachStatus.FULLY_ATTACHED : old != AttachStatus.DETACHED;
        boolean isIn = complete ? now == AttachStatus.FULLY_ATTACHED : now != AttachStatus.DETACHED;
        if (wasIn && !isIn) {
            Runnable task = exposeTasks.remove(key);
            if (task != null) handler.removeCallbacks(task);
        } else if (!wasIn && isIn) {
            Runnable task = () -> {
                exposeTasks.remove(key);
                int count = exposeCounts.containsKey(key) ? exposeCounts.get(key) : 0;
                Long last = lastExposeTimes.get(key);
                long time = SystemClock.uptimeMillis();
                if (count >= cell.maxExposeCount(section, row)
                        || (last != null && time - last < cell.exposeDuration(section, row))) return;
                exposeCounts.put(key, count + 1);
                lastExposeTimes.put(key, time);
                cell.onExposed(section, row, count + 1);
            };
            exposeTasks.put(key, task);
            handler.postDelayed(task, cell.stayDuration(section, row));
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return nodes.size();
        }

        @Override
        public int getItemViewType(int position) {
            ViewItem item = nodes.get(position).viewItem;
            int type = viewItems.indexOf(item);
            if (type < 0) {
                viewItems.add(item);
                type = viewItems.size() - 1;
            }
            return type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(createView(viewItems.get(viewType), parent)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bind(holder.itemView, nodes.get(position));
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            int position = holder.getBindingAdapterPosition();
            if (position < 0 || position >= nodes.size()) return;
            ShieldDisplayNode node = nodes.get(position);
            // only a cell's rows come and go through the interface, not its headers and footers
            if (node.viewItem.cell instanceof ViewAttachDetachInterface && node.viewItem.cellType == CellType.NORMAL) {
                ((ViewAttachDetachInterface) node.viewItem.cell).onViewAttachedToWindow(holder.itemView, position, node);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            int position = holder.getBindingAdapterPosition();
            if (position < 0 || position >= nodes.size()) return;
            ShieldDisplayNode node = nodes.get(position);
            if (node.viewItem.cell instanceof ViewAttachDetachInterface && node.viewItem.cellType == CellType.NORMAL) {
                ((ViewAttachDetachInterface) node.viewItem.cell).onViewDetachedFromWindow(holder.itemView, position, node);
            }
        }
    }

    private class Decoration extends RecyclerView.ItemDecoration {
        private DividerConfigInfo infoOf(View child, RecyclerView parent) {
            int position = parent.getChildAdapterPosition(child);
            return position < 0 || position >= nodes.size() ? null : nodes.get(position).dividerInfo;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            DividerConfigInfo info = infoOf(view, parent);
            if (info != null) outRect.set(0, info.headerGapHeight, 0, info.footerGapHeight);
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                DividerConfigInfo info = infoOf(child, parent);
                if (info == null) continue;
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getTop() - lp.topMargin, bottom = child.getBottom() + lp.bottomMargin;
                draw(canvas, info.headerGapDrawable, 0, top - info.headerGapHeight, parent.getWidth(), top);
                draw(canvas, info.footerGapDrawable, 0, bottom, parent.getWidth(), bottom + info.footerGapHeight);
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                DividerConfigInfo info = infoOf(child, parent);
                if (info == null) continue;
                int left = info.dividerLeftOffset, right = parent.getWidth() - info.dividerRightOffset;
                if (info.topDivider) {
                    draw(canvas, theme.defaultDividerDrawable, left, child.getTop(), right, child.getTop() + 1);
                }
                if (info.bottomDivider) {
                    draw(canvas, theme.defaultDividerDrawable, left, child.getBottom() - 1, right, child.getBottom());
                }
            }
            drawPinned(canvas, parent);
        }

        private void drawPinned(Canvas canvas, RecyclerView parent) {
            if (parent.getChildCount() == 0) return;
            View first = parent.getChildAt(0);
            int firstPosition = parent.getChildAdapterPosition(first);
            for (int i = Math.min(firstPosition, nodes.size() - 1); i >= 0; i--) {
                ShieldDisplayNode node = nodes.get(i);
                if (node.viewItem.cellType != CellType.NORMAL || !(node.viewItem.cell instanceof TopPositionInterface)
                        || ((TopPositionInterface) node.viewItem.cell).getTopPositionInfo(CellType.NORMAL, node.section, node.row) == null) {
                    continue;
                }
                if (i == firstPosition && first.getTop() >= 0) return;
                if (!keyOf(node).equals(pinnedKey)) {
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
                    adapter.bindViewHolder(holder, i);
                    pinnedView = holder.itemView;
                    pinnedKey = keyOf(node);
                }
                pinnedView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                pinnedView.layout(0, 0, parent.getWidth(), pinnedView.getMeasuredHeight());
                pinnedView.draw(canvas);
                return;
            }
        }

        private void draw(Canvas canvas, Drawable drawable, int left, int top, int right, int bottom) {
            if (drawable == null || bottom <= top) return;
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }
}
