// Stand-in for the GL wallpaper library's service: a plain WallpaperService; its engines are i.
package net.rbgrn.opengl;

import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperService extends WallpaperService {
}
