// Stand-in for the analytics SDK: a(context) ends a screen's session, b(context) starts one.
// Nothing is sent.
package com.umeng.a;

import android.content.Context;

public final class a_2 {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
