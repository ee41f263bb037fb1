/*
 * Lays out a string as a row of child actors inside a scene2d group, looking each character up in
 * a map of texture regions. Every setter stores its value and calls layout at once. layout
 * rebuilds all children from left to right, resizes the group to fit them, then moves the group so
 * that the point chosen by align stays where it was. setColor passes the new color to every child
 * present at the time.
 */
package com.badlogic.gdx.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BitmapFontLabel extends Group {
	private Map<Character, TextureRegion> glyphs;
	private float glyphWidth;
	private float glyphHeight;
	// Alignment flags as used by Group.setPosition(x, y, alignment); 12 is bottom-left.
	private int align;
	private String text;
	private float spacing;

	/**
	 * The glyph map starts empty, so until setGlyph is called every character becomes a blank
	 * actor.
	 */
	public BitmapFontLabel() {
		this.glyphs = new HashMap();
		this.align = 12;
		this.text = "";
		this.spacing = 0.0F;
	}

	@Override
	public void setColor(Color color) {
		super.setColor(color);
		Iterator<Actor> iterator = this.getChildren().iterator();

		while (iterator.hasNext()) {
			Actor actor = iterator.next();
			actor.setColor(color);
		}

	}

	// Rebuilds the glyphs and keeps the label anchored at its aligned point.
	public void layout() {
		// The old bounds are read before buildGlyphs changes the size, because the anchor point is
		// computed from them.
		float x = this.getX();
		float y = this.getY();
		float width = this.getWidth();
		float height = this.getHeight();
		this.buildGlyphs();
		// With libGDX Align bits, 1 is center, 2 top, 4 bottom, 8 left and 16 right. For example,
		// with align 16, x 10 and old width 50, the right edge stays at 60, so a new width of 80
		// gives x = -20. Case 12 needs no move because x and y already are the bottom-left corner.
		switch (this.align) {
			case 1:
				this.setPosition(x + width / 2.0F, y + height / 2.0F, 1);
				break;
			case 2:
				this.setPosition(x + width / 2.0F, y + height, 2);
				break;
			case 3:
			case 5:
			case 6:
			case 7:
			case 9:
			case 11:
			case 13:
			case 14:
			case 15:
			case 17:
			case 19:
			default:
				break;
			case 4:
				this.setPosition(x + width / 2.0F, y, 4);
				break;
			case 8:
				this.setPosition(x, y + height / 2.0F, 8);
				break;
			case 10:
				this.setPosition(x, y + height, 10);
				break;
			case 12:
				break;
			case 16:
				this.setPosition(x + width, y + height / 2.0F, 16);
				break;
			case 18:
				this.setPosition(x + width, y + height, 18);
				break;
			case 20:
				this.setPosition(x + width, y, 20);
		}

	}

	// Characters without a glyph become empty actors of the default glyph size.
	private void buildGlyphs() {
		this.clearChildren();
		float width = 0.0F;
		float height = 0.0F;

		for (int i = 0; i < this.text.length(); ++i) {
			char c = this.text.charAt(i);
			Actor actor;
			if (!this.glyphs.containsKey(c)) {
				actor = new Actor();
				actor.setSize(this.glyphWidth, this.glyphHeight);
			} else {
				actor = new Image(this.glyphs.get(c));
			}

			this.addActor(actor);
			// New glyphs take the label's color, as setColor gives it to the glyphs it finds.
			actor.setColor(this.getColor());
			// Every glyph sits on the group's bottom edge at the running x, so taller glyphs reach
			// higher.
			actor.setPosition(width, 0.0F);
			width += actor.getWidth() + this.spacing;
			if (height < actor.getHeight()) {
				height = actor.getHeight();
			}
		}

		// The loop adds spacing after the last glyph too, so it is taken off once. Three glyphs 10
		// wide with spacing 2 sum to 36 and end at 34. Empty text stays 0 wide and 0 high.
		width = width > 0.0F ? width - this.spacing : width;
		this.setWidth(width);
		this.setHeight(height);
	}

	public void setText(String text) {
		this.text = text;
		this.layout();
	}

	public void setAlign(int align) {
		this.align = align;
		this.layout();
	}

	public void setGlyph(char c, TextureRegion r) {
		this.glyphs.put(c, r);
		this.layout();
	}
}
