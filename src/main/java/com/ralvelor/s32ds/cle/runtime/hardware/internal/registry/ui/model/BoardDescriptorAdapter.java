/*
 * Workbench adapter that labels board descriptors through BoardDescriptors and gives them the
 * board icon from the hardware image registry.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.model;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.BoardDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.BoardDescriptors;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.HardwareImages;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.HardwareRegistryUi;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.WorkbenchAdapter;

public class BoardDescriptorAdapter extends WorkbenchAdapter {

    @Override
    public String getLabel(final Object object) {
        // Objects that are not boards fall back to the label inherited from WorkbenchAdapter.
        if (object instanceof BoardDescriptor) {
            final BoardDescriptor boardDescriptor = (BoardDescriptor) object;
            return BoardDescriptors.getBoardLabel(boardDescriptor);
        }
        return super.getLabel(object);
    }

    @Override
    public ImageDescriptor getImageDescriptor(final Object object) {
        // The argument is ignored, so every object passed here gets the board icon, and the lookup
        // goes through HardwareRegistryUi on each call.
        return HardwareRegistryUi.getHardwareImages().getImageDescriptor(HardwareImages.IMG_OBJ_BOARD);
    }

}
