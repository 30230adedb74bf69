package com.ralvelor.s32ds.cle.runtime.hardware.registry;

import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

/**
 * A cluster of cores inside a device.
 */
public interface ClusterDescriptor extends EntityDescriptor {
}
