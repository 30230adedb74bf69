/*
 * Workbench adapter that labels device descriptors through DeviceDescriptors and gives them the
 * device icon from the hardware image registry.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.model;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.DeviceDescriptors;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.HardwareImages;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.HardwareRegistryUi;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.WorkbenchAdapter;

public class DeviceDescriptorAdapter extends WorkbenchAdapter {

    @Override
    public String getLabel(final Object object) {
        // Objects that are not devices fall back to the label inherited from WorkbenchAdapter.
        if (object instanceof DeviceDescriptor) {
            final DeviceDescriptor deviceDescriptor = (DeviceDescriptor) object;
            return DeviceDescriptors.getDeviceLabel(deviceDescriptor);
        }
        return super.getLabel(object);
    }

    @Override
    public ImageDescriptor getImageDescriptor(final Object object) {
        // The argument is ignored, so every object passed here gets the device icon, looked up
        // through HardwareRegistryUi on each call.
        return HardwareRegistryUi.getHardwareImages().getImageDescriptor(HardwareImages.IMG_OBJ_DEVICE);
    }

}
