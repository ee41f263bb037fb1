package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Scaling;
import runtime.guard.calls.CallGuard;

public class ae extends b_2 {

    /**
     * Amount added to the counter in com.badlogic.gdx.q.e when collected.
     */
    public static float j;

    static {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        j = 1.0F;
    }

    public ae(World world) {
        super(world);
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        com.badlogic.gdx.v.a.b.b_2 image = com.badlogic.gdx.w.l.c("dialog/item_time.png");
        a(image);
        image.f(1);
        image.a(Scaling.fit);
        image.a(n_(), q_());
        a_7 = true;
    }

    @Override
    protected void k() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // The counter is added to, never reset here, so several pickups stack.
        com.badlogic.gdx.q.e.k += j;
        com.badlogic.gdx.q.i.c(com.badlogic.gdx.j.a_2.l);
    }
}
