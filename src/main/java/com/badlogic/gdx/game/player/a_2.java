package com.badlogic.gdx.game.player;

/**
 * Contract for actors that react to contact; af implements it and leaves a, b and e empty.
 */
public interface a_2 {

    void a(q other);

    void b(q other);

    void e();

    void f();

    // x, y, width and height of the actor
    float l_();

    float m_();

    float n_();

    float q_();
}
