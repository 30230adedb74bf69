/*
 * Sorts tree siblings alphabetically by entity name, ignoring case, so b comes before C.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.tree;

import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class HardwareViewerComparator extends ViewerComparator {

    @Override
    public int compare(final Viewer viewer, final Object e1, final Object e2) {
        // If either element is not an EntityDescriptor, the pair compares as equal, and no name is
        // read.
        if (e1 instanceof EntityDescriptor && e2 instanceof EntityDescriptor) {
            final EntityDescriptor entity1 = (EntityDescriptor) e1;
            final EntityDescriptor entity2 = (EntityDescriptor) e2;
            return entity1.getName().compareToIgnoreCase(entity2.getName());
        }
        return 0;
    }

}
