// Stand-in for the game engine's DelayTime: waits for its duration.
package com.wiyun.engine.actions;

public class DelayTime extends FiniteTimeAction {
	private DelayTime(float duration) {
		super(duration);
	}

	public static DelayTime make(float duration) {
		return new DelayTime(duration);
	}
}
