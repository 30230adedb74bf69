/*
 * Fills the description column of the hardware tree: device-core rows show their own description,
 * and every other element, null included, shows an empty string.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.tree;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * Hardware description column label provider.
 */
public class HardwareDescriptionColumnLabelProvider extends ColumnLabelProvider {
    
    @Override
    public String getText(final Object element) {
        if (element instanceof DeviceCoreDescriptor) {
            final DeviceCoreDescriptor deviceCoreDescriptor = (DeviceCoreDescriptor) element;
            return deviceCoreDescriptor.getDescription();
        } 
        
        return "";
        
    }
}
