package com.badlogic.gdx.game.player;

import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.physics.box2d.World;

/**
 * The readable names of the chasing enemy in com.badlogic.gdx.c.a.ChasingEnemy. Each hook that ChasingEnemy calls
 * by its short name hands on to its readable name here, so an enemy that overrides the readable
 * name changes what ChasingEnemy does. The accessors (setTarget, isDead, getOffset, ...) and the entry
 * points other classes call live on ChasingEnemy itself, so they also reach the enemies that extend ChasingEnemy
 * directly.
 */
public class EnemyChaser extends com.badlogic.gdx.c.a.ChasingEnemy {
	public EnemyChaser(World world) {
		super(world);
	}

	/**
	 * The short-name hooks are final, so a subclass changes a step only through its readable name,
	 * which ChasingEnemy still reaches through the hook.
	 */
	@Override
	public final void a(float delta) {
		update(delta);
	}

	/** Acts for one frame: moves, looks for the target and chases it. */
	public void update(float delta) {
		// Must be super.a, not a: a calls update, so calling a here would recurse without end. The
		// same holds for every readable method below.
		super.a(delta);
	}

	@Override
	protected final void b(float delta) {
		updateTargetInRange(delta);
	}

	@Override
	public void updateTargetInRange(float delta) {
		super.b(delta);
	}

	/**
	 * Has no short-name hook in this class; it only hands on to ChasingEnemy's own updateAi.
	 */
	protected void updateAi(float delta) {
		super.updateAi(delta);
	}

	@Override
	protected final void d(float delta) {
		chase(delta);
	}

	protected void chase(float delta) {
		super.d(delta);
	}

	protected void updateBehavior(float delta) {
		super.updateBehavior(delta);
	}

	@Override
	public final void o() {
		createSensors();
	}

	/** Builds the body, with side sensors when they are asked for. */
	@Override
	public void createSensors() {
		super.o();
	}

	@Override
	public final void p() {
		die();
	}

	public void die() {
		super.p();
	}

	@Override
	public final void k() {
		onActivate();
	}

	public void onActivate() {
		super.k();
	}

	@Override
	public final void m() {
		activate();
	}

	public void activate() {
		super.m();
	}

	@Override
	public final void n() {
		checkLedge();
	}

	public void checkLedge() {
		super.n();
	}

	@Override
	public final void v() {
		turnAround();
	}

	public void turnAround() {
		super.v();
	}

	@Override
	public final void w() {
		hitTarget();
	}

	@Override
	public void hitTarget() {
		super.w();
	}

	@Override
	public final void x() {
		onDefeated();
	}

	@Override
	public void onDefeated() {
		super.x();
	}

	@Override
	public final boolean y() {
		return isAlive();
	}

	@Override
	public boolean isAlive() {
		return super.y();
	}

	@Override
	public final void a(com.badlogic.gdx.c.a.ChasingEnemy other) {
		onEnemyHit(other);
	}

	public void onEnemyHit(com.badlogic.gdx.c.a.ChasingEnemy other) {
		super.a(other);
	}

	@Override
	public final boolean a(com.badlogic.gdx.j.Collider other) {
		return shouldCollide(other);
	}

	/**
	 * Casts to Collider, so a Collidable that is not a Collider throws ClassCastException. Calls
	 * through a always pass a Collider.
	 */
	@Override
	public boolean shouldCollide(Collidable other) {
		return super.a((com.badlogic.gdx.j.Collider) other);
	}

	@Override
	public final void q() {
		scheduleOnActivate();
	}

	@Override
	public void scheduleOnActivate() {
		super.q();
	}

	@Override
	public final void r() {
		scheduleActivate();
	}

	@Override
	public void scheduleActivate() {
		super.r();
	}

	@Override
	public final void s() {
		scheduleKill();
	}

	@Override
	public void scheduleKill() {
		super.s();
	}

	public void kill() {
		super.kill();
	}

	@Override
	public final void u() {
		scheduleDie();
	}

	@Override
	public void scheduleDie() {
		super.u();
	}

	/**
	 * Sets the body's offset from the actor, in pixels, before createSensors builds the body; an
	 * enemy whose actions move the actor keeps its body this far below and to the left of the
	 * actor's centre.
	 */
	public void addBox(float x, float y) {
		// Pixels go through WorldScale.toWorld, so bodyOffset holds world units.
		bodyOffset.set(WorldScale.toWorld(x), WorldScale.toWorld(y));
	}
}
