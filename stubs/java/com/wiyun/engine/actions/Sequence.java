// Stand-in for the game engine's Sequence: runs its actions one after another.
package com.wiyun.engine.actions;

import java.util.Arrays;
import java.util.List;

public class Sequence extends FiniteTimeAction {
	private final List<FiniteTimeAction> actions;

	private Sequence(float duration, List<FiniteTimeAction> actions) {
		super(duration);
		this.actions = actions;
	}

	public static Sequence make(FiniteTimeAction... actions) {
		float duration = 0f;
		for (FiniteTimeAction action : actions) {
			duration += action.getDuration();
		}
		return new Sequence(duration, Arrays.asList(actions));
	}
}
