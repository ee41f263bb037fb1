package com.badlogic.gdx.support;

import com.badlogic.gdx.files.FileHandle;

/**
 * A file handle standing for another: the same path and type, read as it is.
 */
public class WrappedFileHandle extends com.badlogic.gdx.files.FileHandle {
	/**
	 * Only the path and type are carried over; the new handle points at the same file.
	 */
	public WrappedFileHandle(FileHandle file) {
		super(file.path(), file.type());
	}
}
