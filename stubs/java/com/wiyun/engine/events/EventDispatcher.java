// Stand-in for the game engine's EventDispatcher: hands each touch to the touch-enabled layers of
// the running scene, and scroll gestures to its gesture-enabled layers, topmost first, until one
// consumes it. Other gestures are not handled.
package com.wiyun.engine.events;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

public class EventDispatcher implements GestureDetector.OnGestureListener {
	private static final EventDispatcher instance = new EventDispatcher();

	public static EventDispatcher getInstance() {
		return instance;
	}

	/** The layers of the running scene that take touches (or gestures), topmost first. */
	private static List<Layer> layers(boolean gestures) {
		List<Layer> layers = new ArrayList<Layer>();
		Node scene = Director.getInstance().getRunningScene();
		if (scene != null) {
			collect(scene, gestures, layers);
		}
		Collections.reverse(layers);
		return layers;
	}

	private static void collect(Node node, boolean gestures, List<Layer> layers) {
		for (Node child : node.getChildren()) {
			if (child instanceof Layer) {
				Layer layer = (Layer) child;
				if (gestures ? layer.isGestureEnabled() : layer.isTouchEnabled()) {
					layers.add(layer);
				}
			}
			collect(child, gestures, layers);
		}
	}

	/** Hands an event to the layers in turn until one consumes it; says whether one did. */
	private static boolean dispatch(boolean gestures, Predicate<Layer> handler) {
		for (Layer layer : layers(gestures)) {
			if (handler.test(layer)) {
				return true;
			}
		}
		return false;
	}

	public void touchesBegan(MotionEvent event) {
		dispatch(false, layer -> layer.wyTouchesBegan(event));
	}

	public void touchesMoved(MotionEvent event) {
		dispatch(false, layer -> layer.wyTouchesMoved(event));
	}

	public void touchesEnded(MotionEvent event) {
		dispatch(false, layer -> layer.wyTouchesEnded(event));
	}

	public void touchesCancelled(MotionEvent event) {
		dispatch(false, layer -> layer.wyTouchesCancelled(event));
	}

	public void touchesPointerBegan(MotionEvent event) {
		dispatch(false, layer -> layer.wyTouchesPointerBegan(event));
	}

	public void touchesPointerEnded(MotionEvent event) {
		dispatch(false, layer -> layer.wyTouchesPointerEnded(event));
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return dispatch(true, layer -> layer.onScroll(e1, e2, distanceX, distanceY));
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}
}
