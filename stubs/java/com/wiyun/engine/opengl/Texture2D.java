// Stand-in for the game engine's Texture2D: a PNG of the app's resources, read for its real size
// (no GL texture is made).
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

public class Texture2D {
	private final int resourceId;
	private final float width;
	private final float height;

	private Texture2D(int resourceId, float width, float height) {
		this.resourceId = resourceId;
		this.width = width;
		this.height = height;
	}

	public static Texture2D makePNG(int resourceId) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		bounds.inScaled = false;
		BitmapFactory.decodeResource(Director.getInstance().getContext().getResources(),
				resourceId, bounds);
		return new Texture2D(resourceId, bounds.outWidth, bounds.outHeight);
	}

	public int getResourceId() {
		return resourceId;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
