/*
 * Callback attached to the fish animation in SeaScene; when the animation stops, it moves the fish
 * to a random quarter of the game width, back at the far wave's top edge.
 */
package com.pelnotro.sailling;

import com.wiyun.engine.actions.Action.Callback;

final class BoatAnimationCallback implements Callback {
	final SeaScene scene;

	BoatAnimationCallback(SeaScene scene) {
		this.scene = scene;
	}

	@Override
	public final void onStart(int tag) {
	}

	@Override
	public final void onStop(int tag) {
		SeaScene.fishSprite.setPosition(
				SeaScene.gameZone.width * RandomUtil.randomQuarters() / 4f,
				SeaScene.farWave.getPositionY()
						+ SeaScene.farWave.getHeight()
						* LCLiveWallpaper.scale - SeaScene.fishSprite.getHeight()
						* LCLiveWallpaper.scale / 4f);
	}

	@Override
	public final void onUpdate(int tag, float progress) {
	}
}
