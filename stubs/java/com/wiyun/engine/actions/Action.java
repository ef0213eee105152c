// Stand-in for the game engine's Action: what a node runs. Actions keep their parameters; no
// clock runs them here, so a callback is only called by whoever drives the action.
package com.wiyun.engine.actions;

public abstract class Action {
	private Callback callback;

	public interface Callback {
		void onStart(int tag);

		void onStop(int tag);

		void onUpdate(int tag, float progress);
	}

	public Action autoRelease() {
		return this;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public Callback getCallback() {
		return callback;
	}
}
