/*
 * Workbench adapter that labels device-core descriptors through DeviceDescriptors and shows them
 * with the same icon as plain cores.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.model;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.DeviceDescriptors;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.HardwareImages;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.HardwareRegistryUi;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.WorkbenchAdapter;

public class DeviceCoreDescriptorAdapter extends WorkbenchAdapter {

    @Override
    public String getLabel(final Object object) {
        // Objects that are not device cores fall back to the label inherited from
        // WorkbenchAdapter.
        if (object instanceof DeviceCoreDescriptor) {
            final DeviceCoreDescriptor deviceCoreDescriptor = (DeviceCoreDescriptor) object;
            return DeviceDescriptors.getDeviceCoreLabel(deviceCoreDescriptor);
        }
        return super.getLabel(object);
    }

    @Override
    public ImageDescriptor getImageDescriptor(final Object object) {
        // IMG_OBJ_CORE is used here as well, so device cores and cores look the same in the tree,
        // whatever the argument is.
        return HardwareRegistryUi.getHardwareImages().getImageDescriptor(HardwareImages.IMG_OBJ_CORE);
    }

}
