// Stand-in for the game engine's Animate: shows an animation's frames in turn.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;

public class Animate extends FiniteTimeAction {
	private final Animation animation;

	private Animate(Animation animation) {
		super(animation.getDuration());
		this.animation = animation;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}

	public Animation getAnimation() {
		return animation;
	}
}
