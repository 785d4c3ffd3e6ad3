/*
 * Stand-in for the ad network's ad request. The network is not reached from here, so a request
 * carries nothing.
 */
package com.google.ads;

public class AdRequest {
}
