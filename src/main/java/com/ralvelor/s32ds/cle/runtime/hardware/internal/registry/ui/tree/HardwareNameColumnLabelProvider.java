/*
 * Builds the text for the hardware tree's name column, and the tree's default label, according to
 * the kind of descriptor. It gives families the folder image and every other element the chip
 * image, both supplied by the ExtCdtImageColumnLabelProvider base class.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.tree;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.CoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.FamilyDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.DeviceClusterDescriptor;
import com.ralvelor.s32ds.ext.cdt.ui.hardware.tree.ExtCdtImageColumnLabelProvider;

import org.eclipse.swt.graphics.Image;

/**
 * Hardware tree name column label provider.
 */
public class HardwareNameColumnLabelProvider extends ExtCdtImageColumnLabelProvider {

    /**
     * Placed between a device name and its revision; for example, name DEV and revision A1 give
     * DEV_A1.
     */
    public static final String DEVICE_REVISION_SEPARATOR = "_";

    @Override
    public String getText(final Object element) {
        if (element == null) {
            return "";
        }

        // Order matters: DeviceClusterDescriptor is tested before DeviceDescriptor, and
        // CoreDescriptor before DeviceCoreDescriptor, so an element that is an instance of both
        // takes the earlier branch.
        if (element instanceof FamilyDescriptor) {
            final FamilyDescriptor familyDescriptor = (FamilyDescriptor) element;
            return familyDescriptor.getName();
        } else if (element instanceof DeviceClusterDescriptor) {
            final DeviceClusterDescriptor deviceClusterDescriptor = (DeviceClusterDescriptor) element;
            // A cluster row shows the name of the cluster it wraps, not a name of its own.
            return deviceClusterDescriptor.getCluster().getName();
        } else if (element instanceof DeviceDescriptor) {
            final DeviceDescriptor deviceDescriptor = (DeviceDescriptor) element;
            String result = deviceDescriptor.getName();
            final String revision = deviceDescriptor.getRevision();
            // A null or empty revision leaves the bare device name, so DEV with revision "" stays
            // DEV.
            if (revision != null) {
                result += revision.isEmpty() ? "" : DEVICE_REVISION_SEPARATOR + deviceDescriptor.getRevision();
            }
            return result;
        } else if (element instanceof CoreDescriptor) {
            final CoreDescriptor coreDescriptor = (CoreDescriptor) element;
            return coreDescriptor.getId();
        } else if (element instanceof DeviceCoreDescriptor) {
            final DeviceCoreDescriptor deviceCoreDescriptor = (DeviceCoreDescriptor) element;
            return deviceCoreDescriptor.getName();
        } else {
            // Unknown element types fall back to toString, so the tree shows something for any
            // node the content provider returns.
            return element.toString();
        }
    }

    @Override
    public Image getImage(final Object element) {
        // Null is not a FamilyDescriptor, so it also gets the chip image.
        if (element instanceof FamilyDescriptor) {
            return this.getFolderImage();
        } else {
            return this.getChipImage();
        }
    }

}
