/*
 * Activator for the hardware registry UI bundle. It keeps the running instance in a static field
 * between start and stop, and fills the JFace image registry with icon descriptors from this
 * bundle, each under a HardwareImages key. getImage and getImageDescriptor read those entries
 * back, so the activator itself serves as the HardwareImages implementation.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.HardwareImages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class HardwareRegistryUiActivator extends AbstractUIPlugin implements HardwareImages {

    public static final String PLUGIN_ID = "com.ralvelor.s32ds.cle.runtime.hardware.registry.ui"; //$NON-NLS-1$

    /**
     * Set only after super.start has completed and cleared before super.stop runs, so getDefault
     * returns null whenever the bundle is not active.
     */
    private static HardwareRegistryUiActivator plugin;

    public static HardwareRegistryUiActivator getDefault() {
        return plugin;
    }

    @Override
    public void start(final BundleContext context) throws Exception {
        super.start(context);
        HardwareRegistryUiActivator.plugin = this;
    }

    @Override
    public void stop(final BundleContext context) throws Exception {
        HardwareRegistryUiActivator.plugin = null;
        super.stop(context);
    }

    @Override
    protected void initializeImageRegistry(final ImageRegistry reg) {
        // AbstractUIPlugin calls this once, when getImageRegistry is first used, so the icons are
        // registered on first access rather than at start.
        reg.put(IMG_VIEW_EXPLORER, imageDescriptorFromPlugin(PLUGIN_ID, "icons/full/eview16/hardware.png")); //$NON-NLS-1$
        reg.put(IMG_OBJ_ACCELERATOR, imageDescriptorFromPlugin(PLUGIN_ID, "icons/full/obj16/accelerator.png")); //$NON-NLS-1$
        reg.put(IMG_OBJ_BOARD, imageDescriptorFromPlugin(PLUGIN_ID, "icons/full/obj16/board.png")); //$NON-NLS-1$
        reg.put(IMG_OBJ_CORE, imageDescriptorFromPlugin(PLUGIN_ID, "icons/full/obj16/core.png")); //$NON-NLS-1$
        reg.put(IMG_OBJ_DEVICE, imageDescriptorFromPlugin(PLUGIN_ID, "icons/full/obj16/device.png")); //$NON-NLS-1$
        reg.put(IMG_OBJ_FAMILY, imageDescriptorFromPlugin(PLUGIN_ID, "icons/full/obj16/family.png")); //$NON-NLS-1$
        super.initializeImageRegistry(reg);
    }

    @Override
    public Image getImage(final String key) {
        // Works only for keys registered in initializeImageRegistry; an unknown key gives null
        // from the registry.
        return this.getImageRegistry().get(key);
    }

    @Override
    public ImageDescriptor getImageDescriptor(final String key) {
        return this.getImageRegistry().getDescriptor(key);
    }

}
