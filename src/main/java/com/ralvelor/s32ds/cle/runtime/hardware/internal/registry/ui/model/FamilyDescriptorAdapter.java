/*
 * Workbench adapter that labels family descriptors through FamilyDescriptors and gives them the
 * family icon from the hardware image registry.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.model;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.FamilyDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.FamilyDescriptors;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.HardwareImages;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.HardwareRegistryUi;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.WorkbenchAdapter;

public class FamilyDescriptorAdapter extends WorkbenchAdapter {

    @Override
    public String getLabel(final Object object) {
        // Objects that are not families fall back to the label inherited from WorkbenchAdapter.
        if (object instanceof FamilyDescriptor) {
            final FamilyDescriptor familyDescriptor = (FamilyDescriptor) object;
            return FamilyDescriptors.getFamilyLabel(familyDescriptor);
        }
        return super.getLabel(object);
    }

    @Override
    public ImageDescriptor getImageDescriptor(final Object object) {
        // The argument is ignored, so every object passed here gets the family icon, looked up
        // through HardwareRegistryUi on each call.
        return HardwareRegistryUi.getHardwareImages().getImageDescriptor(HardwareImages.IMG_OBJ_FAMILY);
    }

}
