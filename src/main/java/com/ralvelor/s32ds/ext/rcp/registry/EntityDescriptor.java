package com.ralvelor.s32ds.ext.rcp.registry;

/**
 * An entity of a registry, known by its id, with a name and a description.
 */
public interface EntityDescriptor {
	/**
	 * Several descriptors may share one id, as revision entries and cluster nodes do.
	 */
	String getId();

	String getName();

	String getDescription();
}
