/*
 * Builds short-lived scene2d reward effects and frame animations cut from sprite sheets.
 * showItemReward stacks a spinning light, the item icon and an "xN" count in a group that removes
 * itself after 1.7 seconds, then credits and saves the item. Every createAnimation overload ends
 * in the TextureRegion form with start and end. That form splits the sheet into a grid and keeps
 * the cells whose row-by-row index falls in the inclusive range.
 */
package com.badlogic.gdx.helper;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.manager.SaveData;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.widgets.FrameAnimation;

public class DialogFactory {

	public static void showItemReward(ItemType bonus, int count, com.badlogic.gdx.scenes.scene2d.Group parent, float x, float y) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		Group dialog = new Group();
		// Without a transform, the group's own scale and rotation are not applied to its children,
		// but its position still offsets them.
		dialog.setTransform(false);
		
		Image light = SceneUtils.loadImage("dialog/world_light.png");
		dialog.addActor(light);
		// Centering on (0, 0) makes the group position (x, y) the middle of the effect.
		light.setPosition(0, 0, Align.center);
		light.setOrigin(Align.center);
		light.setScale(2.0f);
		// A count of -1 repeats without end, at 360 degrees per 0.1 s, until the group is removed.
		light.addAction(Actions.repeat(-1, Actions.rotateBy(360, 0.1f)));
		// This runs alongside the rotation, shrinking the light from 2x to 1.5x over 0.3 s.
		light.addAction(Actions.scaleTo(1.5f, 1.5f, 0.3f));
		
		Image icon = SceneUtils.loadImage(ItemAssets.getBonusIconPath(bonus));
		dialog.addActor(icon);
		icon.setPosition(0, 0, Align.center);
		icon.setOrigin(Align.center);
		icon.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f, Interpolation.swingOut), Actions.scaleTo(1f, 1f, 0.2f)));
		
		Label countLabel = LabelFactory.createEmptyLabel();
		countLabel.setText(ParseUtils.format("x%d", new Object[]{Integer.valueOf(count)}));
		dialog.addActor(countLabel);
		countLabel.setAlignment(Align.center);
		// After centering, icon.getY() is the icon's bottom edge, minus half its height, so the
		// count is centered on that edge.
		countLabel.setPosition(0, icon.getY(), Align.center);
		
		// The group fades after 1.5 s and leaves its parent at 1.7 s.
		dialog.addAction(
			Actions.sequence(
				Actions.delay(1.5f), Actions.fadeOut(0.2f), Actions.removeActor()
			)
		);
		
		SceneUtils.disableTouch(dialog);
		parent.addActor(dialog);
		dialog.setPosition(x, y);
		
		// The item is credited and saved when the effect starts, not when it finishes.
		SaveData.getItem(bonus).add(count);
		SaveData.save();
	}
	
	/**
	 * Loads the sheet by file name and cuts it as the TextureRegion overload does.
	 */
	public static FrameAnimation createAnimation(String fileName, int countHorizontal, int countVertical, int start, int end, float interval) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		TextureRegion sprite = SceneUtils.loadNearestSprite(fileName);
		return createAnimation(sprite, countHorizontal, countVertical, start, end, interval);
	}
	
	/**
	 * A single-row sheet. last is an inclusive index, not a count, so a last of 3 gives 4 frames.
	 */
	public static FrameAnimation createAnimation(String fileName, int countHorizontal, int last, float interval) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		TextureRegion sprite = SceneUtils.loadNearestSprite(fileName);
		return createAnimation(sprite, countHorizontal, last, interval);
	}
	
	public static FrameAnimation createAnimation(TextureRegion spriteSheet, int countHorizontal, int last, float interval) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		// One row, starting at frame 0 and ending at last.
		return createAnimation(spriteSheet, countHorizontal, 1, 0, last, interval);
	}
	
	public static FrameAnimation createAnimation(TextureRegion spriteSheet, int countHorizontal, int countVertical, int start, int end, float interval) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		Array<TextureRegion> frames = new Array<TextureRegion>();
		int index = 0;
		// Cells are numbered row by row. With 4 columns and 2 rows, start 2 and end 5 keep (2,0),
		// (3,0), (0,1) and (1,1). A start above end gives no frames.
		for (int j = 0; j < countVertical; j++) {
			for (int i = 0; i < countHorizontal; i++) {
				if (index >= start && index <= end) {
					frames.add(SceneUtils.getGridCell(spriteSheet, countHorizontal, countVertical, i, j));
				}
				index++;
			}
		}
		
		FrameAnimation anim = new FrameAnimation();
		anim.setFrames(frames, interval);
		
		return anim;
	}
}
