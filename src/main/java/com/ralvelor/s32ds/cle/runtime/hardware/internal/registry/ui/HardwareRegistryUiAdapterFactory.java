/*
 * Adapter factory that lets generic workbench viewers label hardware registry descriptors and give
 * them icons through IWorkbenchAdapter. getAdapter first returns the object unchanged if it
 * already has the requested type. For IWorkbenchAdapter it then picks one of five shared adapter
 * instances by descriptor type, and for any other type it answers null.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui;

import com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.model.BoardDescriptorAdapter;
import com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.model.CoreDescriptorAdapter;
import com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.model.DeviceCoreDescriptorAdapter;
import com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.model.DeviceDescriptorAdapter;
import com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.model.FamilyDescriptorAdapter;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.BoardDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.CoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.FamilyDescriptor;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class HardwareRegistryUiAdapterFactory implements IAdapterFactory {

    /**
     * IWorkbenchAdapter is the only type advertised to the platform, so the factory is consulted
     * only when that type is requested.
     */
    private static final Class<?>[] CLASSES = new Class<?>[] { IWorkbenchAdapter.class };

    /**
     * One adapter per descriptor kind is created with the factory and reused for every object,
     * which works because each adapter reads everything from the object it is passed.
     */
    private Object boardElement = new BoardDescriptorAdapter();
    private Object coreElement = new CoreDescriptorAdapter();
    private Object deviceElement = new DeviceDescriptorAdapter();
    private Object deviceCoreElement = new DeviceCoreDescriptorAdapter();
    private Object familyElement = new FamilyDescriptorAdapter();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(final Object o, final Class<T> adapterType) {
        // A descriptor that already implements the requested type is returned as is, and the
        // shared adapters are skipped.
        if (adapterType.isInstance(o)) {
            return (T) o;
        }
        if (adapterType == IWorkbenchAdapter.class) {
            return (T) this.getWorkbenchElement(o);
        }
        return null;
    }

    @Override
    public Class<?>[] getAdapterList() {
        return HardwareRegistryUiAdapterFactory.CLASSES;
    }

    /**
     * The checks run in a fixed order and the first match wins, so an object that is both a
     * CoreDescriptor and a DeviceCoreDescriptor gets the core adapter. Null or any other type
     * yields null, which getAdapter then returns.
     */
    protected Object getWorkbenchElement(final Object o) {
        if (o instanceof BoardDescriptor) {
            return this.boardElement;
        }
        if (o instanceof CoreDescriptor) {
            return this.coreElement;
        }
        if (o instanceof DeviceDescriptor) {
            return this.deviceElement;
        }
        if (o instanceof DeviceCoreDescriptor) {
            return this.deviceCoreElement;
        }
        if (o instanceof FamilyDescriptor) {
            return this.familyElement;
        }
        return null;
    }

}
