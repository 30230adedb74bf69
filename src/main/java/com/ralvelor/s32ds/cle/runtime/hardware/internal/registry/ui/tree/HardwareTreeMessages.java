/*
 * Holder for NLS messages. Its public static fields are filled once, when the class loads, from
 * the messages properties bundle named by BUNDLE_NAME, each field matched to the key with the same
 * name.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.tree;

import org.eclipse.osgi.util.NLS;

public class HardwareTreeMessages extends NLS {

    /**
     * Base name of the properties file; a renamed field needs its key renamed there too, or NLS
     * reports the message as missing.
     */
    private static final String BUNDLE_NAME = "com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.tree.messages"; //$NON-NLS-1$

    public static String HardwareTree_filter_tooltip_message;

    public static String HardwareTree_description_title_message;

    public static String HardwareTree_description_family_message;

    public static String HardwareTree_description_device_message;

    public static String HardwareTree_description_device_revision_message;

    public static String HardwareTree_description_core_message;

    public static String Hardware_tree_column_name;
    
    public static String Hardware_tree_column_description;
    
    public static String Hardware_tree_cluster_name;

    static {
        NLS.initializeMessages(BUNDLE_NAME, HardwareTreeMessages.class);
    }

    /**
     * Private so that no instance is created; the fields are only read statically.
     */
    private HardwareTreeMessages() {
    }

}
