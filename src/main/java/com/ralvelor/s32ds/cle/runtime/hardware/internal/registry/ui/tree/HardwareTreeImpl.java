/*
 * Composite that stacks a filter text field, a single-selection tree viewer and a read-only
 * description field; the caller supplies the content provider and an optional selection listener.
 * On each selection change, parseSelection walks the selected tree path from root to leaf and
 * records the family, device, device core and revision it meets, which the HardwareTree getters
 * expose. The description field shows the description of the deepest family, device or device core
 * on that path. Typing in the filter field refreshes the tree through HardwareViewerFilter,
 * expanding everything while text is present and collapsing it when the text is cleared.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.tree;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.CoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.FamilyDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.DeviceDescriptors;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.DeviceRevisionDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree.HardwareTree;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A Composite with a filter text box, a hardware tree and a read-only
 * description text box for the selected hardware.
 */
public class HardwareTreeImpl extends Composite implements HardwareTree {

    /**
     * Width in pixels given to both columns added by setAdvancedMode.
     */
    private final static int COLUMN_HW_WIDTH = 220;

    /**
     * Selection state that parseSelection resets and rebuilds on every selection change; all four
     * fields are null until the first selection arrives.
     */
    private String deviceRevision;
    private FamilyDescriptor familyDescriptor;
    private DeviceDescriptor deviceDescriptor;
    private DeviceCoreDescriptor deviceCoreDescriptor;
    private Text txtDescription;
    private TreeViewer treeViewer;

    public HardwareTreeImpl(final Composite parent, 
            final ITreeContentProvider contentProvider, final ISelectionChangedListener listener) {
        super(parent, SWT.NONE);

        /*
         * Settings for the Tree element
         */
        GridLayout grid = new GridLayout(1, true);
        // Zero margins let the filter field, the tree and the description field line up with the
        // edges of the composite.
        grid.marginWidth = 0;
        grid.marginHeight = 0;
        this.setLayout(grid);
        this.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        Text filterTxt = new Text(this, SWT.SINGLE | SWT.BORDER | SWT.LEFT);
        filterTxt.setMessage(HardwareTreeMessages.HardwareTree_filter_tooltip_message);
        
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        filterTxt.setLayoutData(gridData);

        // SWT.SINGLE allows at most one selected path, and parseSelection relies on this by
        // reading only paths[0].
        this.treeViewer = new TreeViewer(this, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

        gridData = new GridData(GridData.FILL_BOTH);
        this.treeViewer.getTree().setLayoutData(gridData);
        this.treeViewer.getTree().setHeaderVisible(true);
        this.treeViewer.setContentProvider(contentProvider);
        // Sets the tree's own label and icon when no columns exist; setAdvancedMode installs the
        // same provider per column.
        this.treeViewer.setLabelProvider(new HardwareNameColumnLabelProvider());
        // Siblings are sorted by name, ignoring case.
        this.treeViewer.setComparator(new HardwareViewerComparator());

        /*
         * Settings for device description text box
         */
        GridData descriptionGridData = new GridData();
        descriptionGridData.grabExcessHorizontalSpace = true;
        descriptionGridData.horizontalAlignment = GridData.FILL;

        // The description field fills only horizontally and keeps its natural height, so the tree
        // takes the remaining vertical space.
        this.txtDescription = new Text(this, SWT.MULTI | SWT.BORDER);
        this.txtDescription.setEditable(false);
        this.txtDescription.setLayoutData(descriptionGridData);

        // The internal state is updated before the caller's listener runs, so that listener
        // already sees the new values through the getters.
        this.treeViewer.addSelectionChangedListener(event -> {        	
            final ISelection selection = event.getSelection();
            if (selection instanceof TreeSelection) {
                final TreeSelection treeSelection = (TreeSelection) selection;
                this.parseSelection(treeSelection);
            }
            if (listener != null) {
                listener.selectionChanged(event);
            }
        });

        // refresh makes the filters run again against the new text; expanding all makes deep
        // matches visible, and an empty or all-blank text collapses the tree back.
        filterTxt.addModifyListener(mEvent -> {
            this.treeViewer.refresh();
            if (filterTxt.getText().trim().isEmpty()) {
                this.treeViewer.collapseAll();
            } else {
                this.treeViewer.expandAll();
            }
        });

        // This filter is installed during construction, so filters passed later to addFilter are
        // placed ahead of it.
        final HardwareViewerFilter contentNameFilter = new HardwareViewerFilter(filterTxt, contentProvider);

        this.treeViewer.addFilter(contentNameFilter);
    }

    private void setDescriptionTxt(final String text) {
        this.txtDescription.setText(text);
    }

    @Override
    public void setAdvancedMode() {
        //when the advanced mode is on add a column with the hardware name, and one with its description.
        TreeViewerColumn columnHW = new TreeViewerColumn(treeViewer, SWT.NONE);
        // Both columns share COLUMN_HW_WIDTH, and each column gets its own label provider
        // instance.
        columnHW.getColumn().setWidth(COLUMN_HW_WIDTH);
        columnHW.getColumn().setText(HardwareTreeMessages.Hardware_tree_column_name);
        columnHW.setLabelProvider(new HardwareNameColumnLabelProvider());        
        TreeViewerColumn columnDescription = new TreeViewerColumn(treeViewer, SWT.NONE);
        columnDescription.getColumn().setWidth(COLUMN_HW_WIDTH);
        columnDescription.getColumn().setText(HardwareTreeMessages.Hardware_tree_column_description);
        columnDescription.setLabelProvider(new HardwareDescriptionColumnLabelProvider());
    }

    /**
     * Clearing every field first keeps values from an earlier selection from leaking into this
     * one. Segments are visited from root to leaf, so a deeper node overwrites the description set
     * by a shallower one. For example, the path family, device, device core sets all three
     * descriptors and leaves the device core's description in the field.
     */
    private void parseSelection(final TreeSelection selection) {
        this.deviceRevision = "";
        this.familyDescriptor = null;
        this.deviceDescriptor = null;
        this.deviceCoreDescriptor = null;

        final TreePath[] paths = selection.getPaths();
        if (paths.length > 0) {
            final TreePath existingNodePath = paths[0];

            for (int i = 0; i < existingNodePath.getSegmentCount(); i++) {
                final Object selectionSegment = existingNodePath.getSegment(i);
                if (selectionSegment instanceof FamilyDescriptor) {
                    this.familyDescriptor = (FamilyDescriptor) selectionSegment;
                    this.setDescriptionTxt(this.familyDescriptor.getDescription());
                }
                if (selectionSegment instanceof DeviceDescriptor) {
                    this.deviceDescriptor = (DeviceDescriptor) selectionSegment;
                    this.setDescriptionTxt(this.deviceDescriptor.getDescription());
                }
                if (selectionSegment instanceof DeviceCoreDescriptor) {
                    this.deviceCoreDescriptor = (DeviceCoreDescriptor) selectionSegment;
                    this.setDescriptionTxt(this.deviceCoreDescriptor.getDescription());
                }
                // The revision is taken only from DeviceRevisionDescriptor nodes on the path;
                // otherwise it stays "".
                if (selectionSegment instanceof DeviceRevisionDescriptor) {
                    this.deviceRevision = ((DeviceRevisionDescriptor) selectionSegment).getRevision();
                }
                // A core node resolves the device core by looking up the device id and core id and
                // taking the first match, without changing the description. If no device has
                // appeared earlier on the path, the device core stays null.
                if (selectionSegment instanceof CoreDescriptor) {
                    final CoreDescriptor coreDescriptor = (CoreDescriptor) selectionSegment;
                    if (this.deviceDescriptor != null) {
                        this.deviceCoreDescriptor = DeviceDescriptors
                                .getDeviceCoreDescriptors(this.deviceDescriptor.getId(), coreDescriptor.getId())
                                .get(0);
                    }
                }
            }
        } else {
            // An empty selection clears the description; the descriptor fields were already reset
            // above.
            this.setDescriptionTxt("");
        }
    }

    @Override
    public void setInput(final Object input) {
        this.treeViewer.setInput(input);
    }

    @Override
    public void addFilter(final ViewerFilter filter) {
        // The new filter is put first, and the existing filters are added back after it, so [name
        // filter] plus F becomes [F, name filter].
        final ViewerFilter[] filters = this.treeViewer.getFilters();
        if (filters != null) {
            this.treeViewer.resetFilters();
            this.treeViewer.addFilter(filter);
            for (final ViewerFilter current : filters) {
                this.treeViewer.addFilter(current);
            }
        } else {
            this.treeViewer.addFilter(filter);
        }
    }

    /**
     * These getters return the state from the most recent selection. A level that is not on the
     * selected path is null, and the revision is "" in that case.
     */
    @Override
    public DeviceCoreDescriptor getDeviceCoreDescriptor() {
        return this.deviceCoreDescriptor;
    }

    @Override
    public DeviceDescriptor getDeviceDescriptor() {
        return this.deviceDescriptor;
    }

    @Override
    public FamilyDescriptor getFamilyDescriptor() {
        return this.familyDescriptor;
    }

    @Override
    public String getDeviceRevision() {
        return this.deviceRevision;
    }

}
