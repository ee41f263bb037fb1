/* Stand-in for libGDX's OrthographicCamera: a position, a viewport size and a zoom; update() sets the combined matrix. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
    public final Vector3 position = new Vector3();
    public final Matrix4 combined = new Matrix4();
    public float viewportWidth;
    public float viewportHeight;
    public float zoom = 1;

    public OrthographicCamera() {
    }

    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        position.set(viewportWidth / 2, viewportHeight / 2, 0);
        update();
    }

    public void update() {
        float w = viewportWidth * zoom, h = viewportHeight * zoom;
        // Ignores direction, up, near and far, which libGDX's update uses.
        combined.setToOrtho2D(position.x - w / 2, position.y - h / 2, w, h);
    }
}
