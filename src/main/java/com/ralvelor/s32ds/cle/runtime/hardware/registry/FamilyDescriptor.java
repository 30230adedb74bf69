package com.ralvelor.s32ds.cle.runtime.hardware.registry;

import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

/**
 * A family of devices.
 */
public interface FamilyDescriptor extends EntityDescriptor {
}
