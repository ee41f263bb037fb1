/*
 * Creates scene2d labels whose touch input is turned off through SceneUtils. Text labels use a
 * white style over the general font from ItemShopDialog, or over a bordered TTF font kept in
 * FontCache under a key. The BitmapFontLabel builders give each character of a fixed set a sprite
 * loaded from a file name built from that character. Characters outside the set get no glyph.
 */
package com.badlogic.gdx.helper;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.font.FontCache;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.home.ItemShopDialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.widgets.BitmapFontLabel;

public class LabelFactory {
	
	public static Label createLabel(String text) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		Label label = new Label(text, 
				new Label.LabelStyle(getDefaultFont(), Color.WHITE));
		
		SceneUtils.disableTouch(label);
		
		return label;
	}
	
	public static BitmapFontLabel createDigitFont() {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		
		BitmapFontLabel label = new BitmapFontLabel();
		
		// The set includes 's', so the files run from dialog/t_0.png to dialog/t_s.png.
		String digit = "0123456789s";
		for (int i = 0; i < digit.length(); ++i) {
			char ch = digit.charAt(i);
			TextureRegion sprite = SceneUtils.loadNearestSprite(ParseUtils.format("dialog/t_%c.png", new Object[]{Character.valueOf(ch)}));
			label.setGlyph(ch, sprite);
		}
		
		SceneUtils.disableTouch(label);
		
		return label;
	}
	
	public static BitmapFontLabel createSlashDigitFont() {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		
		BitmapFontLabel label = new BitmapFontLabel();
		
		String digit = "0123456789/";
		for (int i = 0; i < digit.length(); ++i) {
			char ch = digit.charAt(i);
			TextureRegion sprite;
			// A slash would act as a path separator in the file name, so '/' loads a separately
			// named file.
			if (ch == '/') {
				sprite = SceneUtils.loadNearestSprite(ParseUtils.format("dialog/a_%s.png", new Object[]{"xiegang"}));
			} else {
				sprite = SceneUtils.loadNearestSprite(ParseUtils.format("dialog/a_%s.png", new Object[]{String.valueOf(ch)}));
			}
			
			label.setGlyph(ch, sprite);
		}
		
		SceneUtils.disableTouch(label);
		
		return label;
	}
	
	public static BitmapFontLabel createNumberFont() {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		
		BitmapFontLabel label = new BitmapFontLabel();
		
		String digit = "0123456789";
		for (int i = 0; i < digit.length(); ++i) {
			char ch = digit.charAt(i);
			// The files are dialog/0.png through dialog/9.png, with no prefix.
			TextureRegion sprite = SceneUtils.loadNearestSprite(ParseUtils.format("dialog/%c.png", new Object[]{Character.valueOf(ch)}));
			label.setGlyph(ch, sprite);
		}
		
		SceneUtils.disableTouch(label);
		
		return label;
	}
	
	public static Label createEmptyLabel() {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		Label label = new Label("", 
				new Label.LabelStyle(getDefaultFont(), Color.WHITE));
		
		SceneUtils.disableTouch(label);
		return label;
	}
	
	public static Label createTextLabel(String text) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		// Going through createEmptyLabel gives the same style and the same touch handling as empty
		// labels.
		Label label = createEmptyLabel();
		label.setText(text);
		
		return label;
	}

	public static Label createBuyFontLabel() {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		Label label = new Label("", 
				new Label.LabelStyle(ItemShopDialog.loadBuyFont(), Color.WHITE));
		
		SceneUtils.disableTouch(label);
		return label;
	}
	
	public static BitmapFont getDefaultFont() {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		// createLabel and createEmptyLabel both take their font from here.
		return ItemShopDialog.loadGeneralFont();
	}

	public static Label createBorderedLabel(String text) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		// The TTF file is loaded only when the cache lookup for the key returns null. Otherwise
		// the cached BitmapFont is reused.
		BitmapFont font = FontCache.get("fontTTFBorder");
		if (font == null) {
			font = FontCache.load("fnt/font_a.ttf", "fontTTFBorder", 48, 1, Color.BLACK);
		}
		
		Label label = new Label(text, 
				new Label.LabelStyle(font, Color.WHITE));
		
		SceneUtils.disableTouch(label);
		return label;
	}
}
