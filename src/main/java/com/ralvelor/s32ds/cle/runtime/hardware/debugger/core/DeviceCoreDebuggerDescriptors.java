package com.ralvelor.s32ds.cle.runtime.hardware.debugger.core;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.HardwareRegistry;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Provides the cores of a device that a debugger supports.
 */
public class DeviceCoreDebuggerDescriptors {
	/**
	 * @param deviceId
	 *            device id
	 * @param debuggerId
	 *            debugger id; an empty one sets no debugger limit
	 * @return the device's cores that the debugger supports
	 */
	public static List<DeviceCoreDescriptor> getDeviceCoreDescriptorsByDebuggerId(final String deviceId,
			final String debuggerId) {
		// An empty debugger id keeps every core; otherwise a core stays only when its debugger
		// list holds that exact id. An unknown device id throws NullPointerException inside
		// getDeviceCores.
		return HardwareRegistry.getDeviceCores(deviceId).stream()
				.filter(core -> debuggerId.isEmpty() || core.getDebuggerIds().contains(debuggerId))
				.collect(Collectors.toList());
	}
}
