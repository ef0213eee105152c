// Stand-in for the game engine's Animation: its frames, each a texture shown for a duration.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;
import java.util.List;

public class Animation {
	private final List<Texture2D> frames = new ArrayList<Texture2D>();
	private float duration;

	public Animation(int id) {
	}

	public void addFrame(float duration, Texture2D frame) {
		frames.add(frame);
		this.duration += duration;
	}

	public List<Texture2D> getFrames() {
		return frames;
	}

	public float getDuration() {
		return duration;
	}
}
