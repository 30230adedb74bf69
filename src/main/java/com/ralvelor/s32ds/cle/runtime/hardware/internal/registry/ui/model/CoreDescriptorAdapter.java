/*
 * Workbench adapter that labels core descriptors through CoreDescriptors and gives them the core
 * icon from the hardware image registry.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.model;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.CoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.CoreDescriptors;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.HardwareImages;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.HardwareRegistryUi;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.WorkbenchAdapter;

public class CoreDescriptorAdapter extends WorkbenchAdapter {

    @Override
    public String getLabel(final Object object) {
        // Objects that are not cores fall back to the label inherited from WorkbenchAdapter.
        if (object instanceof CoreDescriptor) {
            final CoreDescriptor descriptor = (CoreDescriptor) object;
            return CoreDescriptors.getCoreLabel(descriptor);
        }
        return super.getLabel(object);
    }

    @Override
    public ImageDescriptor getImageDescriptor(final Object object) {
        // The argument is ignored, so every object passed here gets the core icon, looked up
        // through HardwareRegistryUi on each call.
        return HardwareRegistryUi.getHardwareImages().getImageDescriptor(HardwareImages.IMG_OBJ_CORE);
    }

}
