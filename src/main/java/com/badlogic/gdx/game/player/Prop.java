package com.badlogic.gdx.game.player;

import com.badlogic.gdx.c.a.PhysicsActor;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.helper.LabelFactory;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * A hint sign: while the player stands at it, it shows its text in a bubble
 * above itself, or its picture as a popup. text is the text, or the picture's path; kind says
 * which.
 */
public class Prop extends PhysicsActor {

    /** What a sign shows. */
    public enum Kind {
        Text, Pic
    }

    /** The text, or the path of the picture. */
    public String text;

    /** Whether text is a text or a picture; a sign without one is not placed. */
    public Kind kind;

    /** The signpost drawn where the sign stands. */
    com.badlogic.gdx.scenes.scene2d.ui.Image sign;

    /** The bubble or picture shown while the player is at the sign. */
    com.badlogic.gdx.scenes.scene2d.Group view;

    public Prop(World world) {
        super(world);
        setSize(54.0F, 54.0F);
        objectType = ObjectType.HintSign;
        sign = SceneUtils.loadImage("dialog/hint_sign.png");
        addActor(sign);
        sign.setPosition(getWidth() / 2, 0, Align.bottom);
    }

    /** The signpost image. */
    public com.badlogic.gdx.scenes.scene2d.ui.Image getSign() {
        return sign;
    }

    /** Builds the sign's body: a sensor over its bounds that the player walks through. */
    public void createBody() {
        addBox(getX(), getY(), getWidth(), getHeight());
        body.setType(BodyDef.BodyType.StaticBody);
        // A sensor reports contacts without stopping bodies, so the player walks through the sign.
        fixture.setSensor(true);
    }

    /**
     * A new view of what the sign says, built from text as it is now: a text bubble, or the
     * picture. The last one built is the one collect() takes away.
     */
    public com.badlogic.gdx.scenes.scene2d.Group getView() {
        // Removes the previous view first, so at most one built view exists and collect always
        // holds it.
        collect();
        view = new com.badlogic.gdx.scenes.scene2d.Group();
        if (kind == Kind.Pic) {
            // A picture view takes the image's own size.
            com.badlogic.gdx.scenes.scene2d.ui.Image picture = SceneUtils.loadImage(text);
            view.addActor(picture);
            view.setSize(picture.getWidth(), picture.getHeight());
        } else {
            // Any kind but Pic, including null, gives a text bubble. A null text shows as empty.
            Label label = LabelFactory.createLabel(text == null ? "" : text);
            // Padding of 50 and 40 px: a 200x30 label gives a 250x70 bubble, with the label
            // centred.
            float width = label.getPrefWidth() + 50;
            float height = label.getPrefHeight() + 40;
            com.badlogic.gdx.scenes.scene2d.ui.Image bubble = new com.badlogic.gdx.scenes.scene2d.ui.Image(
                    new com.badlogic.gdx.graphics.g2d.NinePatch(SceneUtils.loadNearestSprite("dialog/txt_box.png"), 25, 25, 25, 25));
            view.addActor(bubble);
            bubble.setSize(width, height);
            view.setSize(width, height);
            view.addActor(label);
            label.setPosition(width / 2, height / 2, Align.center);
        }
        // The view is not added to any group here, so the caller places it.
        return view;
    }

    /** Takes the shown view away, once the player has left the sign. */
    public void collect() {
        if (view != null) {
            view.remove();
            view = null;
        }
    }
}
