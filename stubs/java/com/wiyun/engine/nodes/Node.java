// Stand-in for the game engine's Node: a scene-graph node with position, anchor, scale, its
// children in z order and the action it runs. Nothing is drawn.
package com.wiyun.engine.nodes;

import com.wiyun.engine.actions.Action;

import java.util.ArrayList;
import java.util.List;

public class Node {
	private final List<Node> children = new ArrayList<Node>();
	private int zOrder;
	private float positionX;
	private float positionY;
	private float anchorX = 0.5f;
	private float anchorY = 0.5f;
	private float scale = 1f;
	private Action action;

	public void addChild(Node child) {
		addChild(child, 0);
	}

	/** Children stay sorted by z; a child added at an equal z goes after the others. */
	public void addChild(Node child, int z) {
		child.zOrder = z;
		int index = children.size();
		while (index > 0 && children.get(index - 1).zOrder > z) {
			index--;
		}
		children.add(index, child);
	}

	public List<Node> getChildren() {
		return children;
	}

	public void setPosition(float x, float y) {
		positionX = x;
		positionY = y;
	}

	public float getPositionX() {
		return positionX;
	}

	public float getPositionY() {
		return positionY;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setAnchorX(float x) {
		anchorX = x;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public void runAction(Action action) {
		this.action = action;
	}

	public Action getAction() {
		return action;
	}
}
