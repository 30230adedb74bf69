package com.ralvelor.s32ds.cle.runtime.hardware.registry;

import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

/**
 * A core of one device; not a core type, which is a {@link CoreDescriptor}.
 */
public interface DeviceCoreDescriptor extends EntityDescriptor {
}
