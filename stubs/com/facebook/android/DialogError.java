/*
 * Stand-in for the Facebook SDK's dialog error: a failure inside one of its dialogs.
 */
package com.facebook.android;

public class DialogError extends Throwable {

	private static final long serialVersionUID = 1L;

	public DialogError(String message) {
		super(message);
	}
}
