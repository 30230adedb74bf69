/*
 * Checks that the adapter factory gives each descriptor kind an IWorkbenchAdapter whose label is
 * its name. The kinds are a family and device from the registry, a device core, and ad hoc board
 * and core-type descriptors. It also checks that asking for EntityDescriptor returns the
 * descriptor itself. Another adapter type, or an object that is not a descriptor, must give null.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.BoardDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.CoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.FamilyDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.DeviceDescriptors;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.FamilyDescriptors;
import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import org.eclipse.ui.model.IWorkbenchAdapter;
import org.junit.jupiter.api.Test;

class HardwareRegistryUiAdapterFactoryTest {

    private final HardwareRegistryUiAdapterFactory factory = new HardwareRegistryUiAdapterFactory();

    /**
     * Calls getLabel on the result directly, so an element the factory does not adapt fails with a
     * NullPointerException instead of an assertion.
     */
    private String label(final Object element) {
        return this.factory.getAdapter(element, IWorkbenchAdapter.class).getLabel(element);
    }

    @Test
    void labelsEachDescriptorKindAndAdaptsNothingElse() {
        // Relies on Orion being the first family in hardware.xml, since FAMILIES keeps insertion
        // order.
        final FamilyDescriptor family = FamilyDescriptors.getFamilyDescriptors().get(0);
        final DeviceDescriptor device = DeviceDescriptors.getDeviceDescriptor("orn100");
        final BoardDescriptor board = new BoardDescriptor() {
            public String getId() { return "bd1"; }
            public String getName() { return "Board One"; }
            public String getDescription() { return ""; }
        };
        final CoreDescriptor core = new CoreDescriptor() {
            public String getId() { return "kestrel"; }
            public String getName() { return "Kestrel"; }
            public String getDescription() { return ""; }
        };

        assertEquals("Orion", label(family));
        assertEquals("Orion 100", label(device));
        // getDeviceCoreDescriptors keeps getDeviceCores' order, with cluster cores first and then
        // unclustered ones. Index 1 is therefore the second kestrel core of orn100 in that order.
        assertEquals("Core 1", label(DeviceDescriptors.getDeviceCoreDescriptors("orn100", "kestrel").get(1)));
        assertEquals("Board One", label(board));
        assertEquals("Kestrel", label(core));

        assertSame(device, this.factory.getAdapter(device, EntityDescriptor.class));
        assertNull(this.factory.getAdapter(device, Runnable.class));
        // A bare id string is no descriptor, so nothing is adapted even though it names a device.
        assertNull(this.factory.getAdapter("orn100", IWorkbenchAdapter.class));
    }
}
