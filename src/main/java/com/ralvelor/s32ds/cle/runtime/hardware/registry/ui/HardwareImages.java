package com.ralvelor.s32ds.cle.runtime.hardware.registry.ui;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Defines images used by the hardware package plugins
 */

public interface HardwareImages {
	/**
	 * The hardware explorer view icon
	 */
	String IMG_VIEW_EXPLORER = "IMG_VIEW_EXPLORER"; //$NON-NLS-1$

	/**
	 * Hardware device accelerator object icon
	 */
	String IMG_OBJ_ACCELERATOR = "IMG_OBJ_ACCELERATOR"; //$NON-NLS-1$

	/**
	 * Hardware device board object icon
	 */
	String IMG_OBJ_BOARD = "IMG_OBJ_BOARD"; //$NON-NLS-1$

	/**
	 * Hardware device core object icon
	 */
	String IMG_OBJ_CORE = "IMG_OBJ_CORE"; //$NON-NLS-1$

	/**
	 * Hardware device object icon
	 */
	String IMG_OBJ_DEVICE = "IMG_OBJ_DEVICE"; //$NON-NLS-1$

	/**
	 * Hardware device family object icon
	 */
	String IMG_OBJ_FAMILY = "IMG_OBJ_FAMILY"; //$NON-NLS-1$

	/**
	 * Get image using its id
	 * 
	 * @param imageId
	 *            image id
	 * @return the image object
	 */
	public Image getImage(String imageId);

	/**
	 * Get image descriptor using its id
	 * 
	 * @param imageId
	 *            image id
	 * @return the image descriptor object
	 */
	public ImageDescriptor getImageDescriptor(String imageId);
}
