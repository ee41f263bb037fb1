/*
 * Helpers for scene2d actors and textures: sizing and centring actors, toggling touch, a
 * self-removing action runner, and loading regions, drawables, images and fonts through
 * ResourceManager. getRegion and getDrawable set filters on the shared texture they return, so
 * every region on that texture sees the change.
 */
package com.badlogic.gdx.w;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SceneTools {

    static {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
    }

    /**
     * Reads StageManager.stage at call time, so the stage must already exist. The actor does not
     * follow later stage resizes.
     */
    public static void sizeToStage(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        actor.setSize(com.badlogic.gdx.managers.StageManager.stage.getWidth(), com.badlogic.gdx.managers.StageManager.stage.getHeight());
    }

    public static void sizeToText(com.badlogic.gdx.scenes.scene2d.ui.Label actor) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        // The preferred size reflects the current text, so call this again after changing it.
        actor.setSize(actor.getPrefWidth(), actor.getPrefHeight());
    }

    public static void centerIn(com.badlogic.gdx.scenes.scene2d.Actor actor, com.badlogic.gdx.scenes.scene2d.Actor master) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        // Alignment 1 is libGDX's Align.center. The actor's centre therefore lands at the master's
        // midpoint in master-local coordinates, for example (100, 50) for a 200x100 master.
        actor.setPosition(master.getWidth() / 2.f, master.getHeight() / 2f, 1);
    }

    public static void makeUntouchable(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        actor.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
    }

    public static void makeTouchable(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        actor.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.enabled);
    }

    public static com.badlogic.gdx.scenes.scene2d.Actor actorRunning(com.badlogic.gdx.action.RunnableAction action) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

        // Actions only advance while the actor is acted on, so the caller must add it to a stage.
        // It then runs action and removes itself.
        com.badlogic.gdx.scenes.scene2d.Actor actor = new com.badlogic.gdx.scenes.scene2d.Actor();
        actor.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(action,
                com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor()));

        return actor;
    }

    /**
     * Shared default filter for getRegion(String) and getDrawable(String); changing it affects
     * every later load through them.
     */
    public static Texture.TextureFilter defaultFilter = Texture.TextureFilter.Nearest;

    public static com.badlogic.gdx.graphics.g2d.BitmapFont createFont(String atlasName) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        // Swaps the extension for ".png", so "font/title.fnt" gives "font/title.png". A name
        // without a dot makes lastIndexOf return -1 and substring throw.
        String lowerResName = atlasName.substring(0, atlasName.lastIndexOf('.')) + ".png";

        return createFont(atlasName, lowerResName);
    }

    public static com.badlogic.gdx.graphics.g2d.BitmapFont createFont(String atlasName, String lowerResName) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

        return new com.badlogic.gdx.graphics.g2d.BitmapFont(com.badlogic.gdx.q.ResourceManager.resolve(atlasName),
                getRegion(lowerResName));

    }

    /**
     * A null filter leaves the texture as loaded. Otherwise setFilter runs only when the min or
     * mag filter differs.
     */
    public static TextureRegion getRegion(String atlasName, Texture.TextureFilter filter) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

        TextureRegion sprite = com.badlogic.gdx.q.ResourceManager.getRegion(atlasName);
        if (filter != null) {
            Texture texture = sprite.getTexture();
            if (texture.getMagFilter() != filter
                    || texture.getMinFilter() != filter) {
                texture
                        .setFilter(filter, filter);
            }
        }

        return sprite;
    }

    public static TextureRegion getRegion(String atlasName) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        return getRegion(atlasName, defaultFilter);
    }

    /**
     * Returns cell (horIndex, verIndex) of a horLines by verLines grid, counted from the region's
     * top-left. Integer division drops leftover pixels: a 100x60 region with 4 by 3 lines gives
     * 25x20 cells, and cell (2, 1) starts at offset (50, 20). Zero line counts throw
     * ArithmeticException.
     */
    public static TextureRegion gridCell(TextureRegion sprite,
                      int horLines,
                      int verLines,
                      int horIndex,
                      int verIndex) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

        int bitMapWidth = sprite.getRegionWidth() / horLines;
        int bitMapHeight = sprite.getRegionHeight() / verLines;

        return new TextureRegion(sprite.getTexture(),
                (sprite.getRegionX() + horIndex * bitMapWidth),
                (sprite.getRegionY() + verIndex * bitMapHeight),
                bitMapWidth,
                bitMapHeight);
    }


    public static com.badlogic.gdx.scenes.scene2d.ui.Image newImage(String atlasName) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        com.badlogic.gdx.c.a.i.a();
        return new com.badlogic.gdx.scenes.scene2d.ui.Image(getDrawable(atlasName));
    }

    public static com.badlogic.gdx.scenes.scene2d.utils.Drawable getDrawable(String atlasName) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        // The cast requires a TextureRegionDrawable, and any other Drawable throws
        // ClassCastException. Unlike getRegion, there is no way to skip the filter here.
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable =
                (com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) com.badlogic.gdx.q.ResourceManager.getDrawable(atlasName);
        Texture texture = drawable.getRegion().getTexture();
        if (texture.getMagFilter() != defaultFilter
                || texture.getMinFilter() != defaultFilter) {
            texture
                    .setFilter(defaultFilter, defaultFilter);
        }

        return drawable;
    }

    public static com.badlogic.gdx.scenes.scene2d.ui.Image newBlankImage() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        // Sized to the stage once at creation, so StageManager.stage must exist.
        com.badlogic.gdx.scenes.scene2d.ui.Image image = new com.badlogic.gdx.scenes.scene2d.ui.Image(com.badlogic.gdx.q.ResourceManager.getBlankDrawable());
        image.setSize(com.badlogic.gdx.managers.StageManager.stage.getWidth(), com.badlogic.gdx.managers.StageManager.stage.getHeight());

        return image;
    }


    /**
     * Linear scan: with duplicates, the lowest index wins, and -1 means absent.
     */
    public static int indexOf(int value, int[] array) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

        for (int i = 0; i < array.length; ++i) {
            if (array[i] == value) {
                return i;
            }
        }

        return -1;
    }

    public static boolean isOrigin(int x1, int y1) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        return x1 == 0 && y1 == 0;
    }
}
