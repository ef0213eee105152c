// Stand-in for the banner-ad SDK's AdSize; a is the standard banner.
package com.google.ads;

public final class AdSize {
	public static final AdSize a = new AdSize();
}
