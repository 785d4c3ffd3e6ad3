/*
 * Stand-in for the Facebook SDK's background request runner. The app only declares a field of
 * this type and never makes one, so it has no members.
 */
package com.facebook.android;

public class AsyncFacebookRunner {
}
