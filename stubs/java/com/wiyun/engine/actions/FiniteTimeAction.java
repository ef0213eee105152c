// Stand-in for the game engine's FiniteTimeAction: an action with a duration in seconds.
package com.wiyun.engine.actions;

public abstract class FiniteTimeAction extends Action {
	private final float duration;

	protected FiniteTimeAction(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}
}
