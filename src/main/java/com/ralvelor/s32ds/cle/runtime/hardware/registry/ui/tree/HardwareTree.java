package com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.FamilyDescriptor;

import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Tree viewer for displaying hardware information
 */
public interface HardwareTree {
	/**
	 * Get currently selected device core descriptor from hardware tree
	 * 
	 * @return device core descriptor from hardware tree
	 */
	DeviceCoreDescriptor getDeviceCoreDescriptor();

	/**
	 * Get currently selected device descriptor from hardware tree
	 * 
	 * @return device descriptor from hardware tree
	 */
	DeviceDescriptor getDeviceDescriptor();

	/**
	 * Get currently selected family descriptor from hardware tree
	 * 
	 * @return family descriptor from hardware tree
	 */
	FamilyDescriptor getFamilyDescriptor();

	/**
	 * Get the revision of the currently selected device
	 * 
	 * @return device revision from hardware tree
	 */
	String getDeviceRevision();
	
	/**
	 * Add viewer filter to tree
	 * @param filter filter object
	 */
	void addFilter(final ViewerFilter filter);
	
	/**
	 * Set tree to advanced mode
	 */
	void setAdvancedMode();

	/**
	 * Set input to tree
	 * @param input the input data that will be displayed inside the tree
	 */
	void setInput(Object input);
}
