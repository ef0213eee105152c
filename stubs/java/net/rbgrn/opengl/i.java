// Stand-in for the GL wallpaper library's engine, which hands a renderer to the host's GL thread.
// No GL thread runs here: a(renderer) takes the renderer, a() would pause the thread and b()
// resume it; onVisibilityChanged calls b() when shown and a() when hidden, as the GL engine does.
package net.rbgrn.opengl;

import com.wiyun.engine.nodes.Director;

public class i extends GLWallpaperService.Engine {
	public i(GLWallpaperService service) {
		service.super();
	}

	/**
	 * Ignored here; the library starts a GL thread with it.
	 */
	public void a(Director renderer) {
	}

	public void a() {
	}

	public void b() {
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		if (visible) {
			b();
		} else {
			a();
		}
	}
}
