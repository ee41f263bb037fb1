/*
 * A finish-flag actor made of a still image and a two-frame flag animation (0.1 s per frame), with
 * a physics box added on reset. The actor is half the image's size in each direction. The image is
 * bottom-centred in the actor and shifted 20 units down. The animation is placed relative to the
 * image's centre.
 */
package com.badlogic.gdx.c.a;

import app.runtime.guard.RuntimeFlag;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;

public class FinishFlag extends PhysicsActor {
	float b = 35;
	com.badlogic.gdx.widgets.FrameAnimation flagAnimation;

	public FinishFlag (World world) {
		super(world);
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);

		com.badlogic.gdx.scenes.scene2d.ui.Image image = com.badlogic.gdx.w.SceneTools.newImage("dialog/zongdian-tuxiang.png");
		addActor(image);
		// The image itself is not scaled, so only the bounds shrink: a 200x300 image gives a
		// 100x150 actor, and onReset builds the box from those bounds.
		setSize(image.getWidth() / 2, image.getHeight() / 2);
		image.setPosition(getWidth() / 2, 0, Align.bottom);
		image.moveBy(0, -20);

		com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureRegion> frames = new com.badlogic.gdx.utils.Array<>();
		frames.add(com.badlogic.gdx.w.SceneTools.getRegion("dialog/qizhi1.png"));
		frames.add(com.badlogic.gdx.w.SceneTools.getRegion("dialog/qizhi2.png"));

		flagAnimation = new com.badlogic.gdx.widgets.FrameAnimation();
		flagAnimation.setFrames(frames, 0.1f);
		addActor(flagAnimation);

		// The flag's centre sits 80 units right of and 5 units below the image's centre.
		flagAnimation.setPosition(image.getX() + image.getWidth() / 2 + 80, image.getY() + image.getHeight() / 2 - 5,
			Align.center);

		objectType = com.badlogic.gdx.game.types.ObjectType.FinishFlag;
	}

	public void onReset () {
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
		addBox(getX(), getY(), getWidth(), getHeight());
	}
}
