/* Stand-in for libGDX's OrthographicCamera (obfuscated name): a_5 position, j/k viewport size, f combined. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
    public final Vector3 a_5 = new Vector3();
    public final Matrix4 f = new Matrix4();
    public float j;
    public float k;
    public float zoom = 1;

    public OrthographicCamera() {
    }

    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        j = viewportWidth;
        k = viewportHeight;
        a_5.a(viewportWidth / 2, viewportHeight / 2, 0);
        a();
    }

    /** update */
    public void a() {
        float w = j * zoom, h = k * zoom;
        f.setView(a_5.a_5 - w / 2, a_5.b - h / 2, w, h);
    }
}
