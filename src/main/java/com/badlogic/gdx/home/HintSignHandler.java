package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.CollisionListener;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.game.player.Prop;
import com.badlogic.gdx.game.player.SavePoint;

/**
 * On contact begin, a picture Prop opens a dimmed full-screen popup that locks input until it is
 * tapped, and any other Prop shows its view above itself in the UI group. A save point that has
 * not been saved yet becomes the respawn position. On contact end, a Prop is collected. The guide
 * group built here is stored on GameLayer, and PicClickListener removes it.
 */
class HintSignHandler extends CollisionListener {

	final GameLayer gameLayer;

	HintSignHandler(GameLayer gameLayer, ObjectType ... types) {
		super(types);
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public void beginContact(Collidable a, Collidable b, Contact contact) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		if (b instanceof Prop) {
			Prop prop = (Prop) b;
			Group picture = prop.getView();
			if (prop.kind == Prop.Kind.Pic) {
				// Every picture contact makes a new guide group and stores it in the shared field,
				// replacing the reference held before.
				gameLayer.guideGroup = new Group();
				gameLayer.addActor(gameLayer.guideGroup);
				Image box = SceneUtils.newFullScreenImage();
				box.setColor(com.badlogic.gdx.graphics.Color.BLACK);
				// With alpha 0.3 on black, the level behind the picture stays visible but
				// darkened.
				box.getColor().a = 0.3F;
				gameLayer.guideGroup.addActor(box);
				gameLayer.guideGroup.addActor(picture);
				// 1 = Align.center
				picture.setPosition(gameLayer.getWidth() / 2 , gameLayer.getHeight() / 2, 1);
				// Touch is turned off on the picture so taps pass through to the backdrop box,
				// whose listener closes the popup.
				SceneUtils.disableTouch(picture);
				// Lock input until the picture popup is closed
				gameLayer.inputLocked = true;
				box.addListener(new PicClickListener(this));
			} else {
				gameLayer.uiGroup.addActor(picture);
				// 4 = Align.bottom
				picture.setPosition(prop.getX() + prop.getWidth() / 2, prop.getY() + prop.getHeight() + 15.0F, 4);
			}
		}
		if (b instanceof SavePoint) {
			SavePoint savePoint = (SavePoint) b;
			// Only the first contact with a save point moves the respawn point; later touches
			// leave startX and startY as they are.
			if (!savePoint.isSaved()) {
				savePoint.setSaved(true);
				gameLayer.startX = savePoint.getX() + savePoint.getWidth() / 2;
				// The respawn point is the save point's horizontal centre, 2 units above its
				// bottom edge.
				gameLayer.startY = savePoint.getY() + 2.0F;
			}
		}
	}

	@Override
	public void endContact(Collidable a, Collidable b, Contact contact) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		if (b instanceof Prop) {
			((Prop) b).collect();
		}
	}
}
