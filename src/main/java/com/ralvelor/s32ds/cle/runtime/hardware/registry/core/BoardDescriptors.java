/*
 * Gives a board's label, which is simply the board's name, returned unchanged.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.registry.core;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.BoardDescriptor;

/**
 * Provides the labels of boards.
 */
public class BoardDescriptors {
	public static String getBoardLabel(final BoardDescriptor board) {
		return board.getName();
	}
}
