package com.ralvelor.s32ds.cle.runtime.hardware.registry;

import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

/**
 * A core type, which the cores of many devices share.
 */
public interface CoreDescriptor extends EntityDescriptor {
}
