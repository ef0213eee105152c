// Stand-in for the game engine's MoveTo: moves a node from a start point to an end point.
package com.wiyun.engine.actions;

public class MoveTo extends FiniteTimeAction {
	private final float startX;
	private final float startY;
	private final float endX;
	private final float endY;

	private MoveTo(float duration, float startX, float startY, float endX, float endY) {
		super(duration);
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	public static MoveTo make(float duration, float startX, float startY, float endX, float endY) {
		return new MoveTo(duration, startX, startY, endX, endY);
	}
}
