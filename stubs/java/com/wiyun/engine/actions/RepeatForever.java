// Stand-in for the game engine's RepeatForever: runs its action again each time it ends.
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	private final FiniteTimeAction action;

	private RepeatForever(FiniteTimeAction action) {
		this.action = action;
	}

	public static RepeatForever make(FiniteTimeAction action) {
		return new RepeatForever(action);
	}

	public FiniteTimeAction getAction() {
		return action;
	}
}
