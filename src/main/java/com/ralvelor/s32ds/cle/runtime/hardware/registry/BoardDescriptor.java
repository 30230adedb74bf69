package com.ralvelor.s32ds.cle.runtime.hardware.registry;

import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

/**
 * A board that carries a device.
 */
public interface BoardDescriptor extends EntityDescriptor {
}
