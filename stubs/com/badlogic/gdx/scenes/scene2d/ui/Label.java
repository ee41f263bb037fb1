/* Stand-in for libGDX's Label: text in a font and colour, aligned in its bounds, optionally wrapped. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import java.util.ArrayList;
import java.util.List;

public class Label extends Actor {
    /**
     * Holds only font and colour; libGDX's LabelStyle also has a background drawable, drawn behind
     * the text.
     */
    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;

        public LabelStyle() {
        }

        public LabelStyle(BitmapFont font, Color fontColor) {
            this.font = font;
            this.fontColor = fontColor == null ? null : new Color(fontColor);
        }
    }

    private LabelStyle style;
    private final StringBuilder text = new StringBuilder();
    private int labelAlign = Align.left, lineAlign = Align.left;
    private boolean wrap;
    private float fontScale = 1;

    public Label(CharSequence text, LabelStyle style) {
        this.style = style;
        if (text != null) this.text.append(text);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void setText(CharSequence newText) {
        text.setLength(0);
        if (newText != null) text.append(newText);
    }

    public StringBuilder getText() {
        return text;
    }

    public void setAlignment(int alignment) {
        labelAlign = alignment;
        lineAlign = alignment;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    private List<String> lines(float width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.toString().split("\n", -1)) {
            if (!wrap || width <= 0) {
                lines.add(paragraph);
                continue;
            }
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ", -1)) {
                String next = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && style.font.getWidth(next, fontScale) > width) {
                    lines.add(line.toString());
                    line.setLength(0);
                    line.append(word);
                } else {
                    line.setLength(0);
                    line.append(next);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }

    public float getPrefWidth() {
        if (wrap) return 0;
        float width = 0;
        for (String line : lines(0)) width = Math.max(width, style.font.getWidth(line, fontScale));
        return width;
    }

    public float getPrefHeight() {
        return lines(getWidth()).size() * style.font.getLineHeight() * fontScale;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        List<String> lines = lines(getWidth());
        float lineHeight = style.font.getLineHeight() * fontScale;
        float textHeight = lines.size() * lineHeight;
        float top;
        if ((labelAlign & Align.top) != 0) top = getY() + getHeight();
        else if ((labelAlign & Align.bottom) != 0) top = getY() + textHeight;
        else top = getY() + (getHeight() + textHeight) / 2;
        Color tint = new Color(style.fontColor == null ? Color.WHITE : style.fontColor);
        tint.mul(getColor());
        tint.a *= parentAlpha;
        for (String line : lines) {
            float lineWidth = style.font.getWidth(line, fontScale);
            float x = getX();
            if ((lineAlign & Align.right) != 0) x += getWidth() - lineWidth;
            else if ((lineAlign & Align.left) == 0) x += (getWidth() - lineWidth) / 2;
            style.font.draw(batch, line, x, top, fontScale, fontScale, tint);
            top -= lineHeight;
        }
    }
}
